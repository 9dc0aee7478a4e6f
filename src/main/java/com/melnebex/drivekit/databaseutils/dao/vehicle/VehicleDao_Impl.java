/*
 * Stores and loads Vehicle rows in a SQLite table through Room. The constructor builds three
 * statement adapters (insert-or-replace, delete by vehicleId, update by vehicleId) and one shared
 * clear statement once, and every later call reuses them. Each public method hands a Callable to
 * CoroutinesRoom.execute; the write methods also open an explicit transaction on the shared
 * RoomDatabase, and the read methods run a caller-built SupportSQLiteQuery. On write, the nested
 * Beacon and Bluetooth objects are flattened into prefixed columns. On read, the private cursor
 * converter rebuilds them, and it tolerates columns left out of the query's projection.
 */
package com.melnebex.drivekit.databaseutils.dao.vehicle;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnebex.drivekit.databaseutils.Converters;
import com.melnebex.drivekit.databaseutils.entity.Beacon;
import com.melnebex.drivekit.databaseutils.entity.Bluetooth;
import com.melnebex.drivekit.databaseutils.entity.DetectionMode;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements VehicleDao's suspend-style operations. Each returns an Object, because the result is
 * delivered through the Continuation argument rather than returned directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDao_Impl extends VehicleDao {
  // The one database handle that every adapter is bound to. Every transaction below is begun and
  // ended on it.
  private final RoomDatabase __db;

  // Writes a full row with INSERT OR REPLACE. A row that clashes with a unique or primary key is
  // replaced instead of making the insert fail.
  private final EntityInsertionAdapter<Vehicle> __insertionAdapterOfVehicle;

  // Deletes by matching vehicleId only. The entity's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<Vehicle> __deletionAdapterOfVehicle;

  // Rewrites all 32 columns of the row whose vehicleId equals the entity's.
  private final EntityDeletionOrUpdateAdapter<Vehicle> __updateAdapterOfVehicle;

  // Holds a single compiled DELETE statement. It must be acquired before use and released
  // afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Only builds the adapters and binds them to the database. No SQL runs until one of the
  // operations is called.
  public VehicleDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfVehicle = new EntityInsertionAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used in bind(): 1 is vehicleId, 27 to 30
        // are the Beacon columns and 31 to 32 are the Bluetooth columns. Adding or moving a column
        // means changing this list and the indexes in bind() together.
        return "INSERT OR REPLACE INTO `Vehicle` (`vehicleId`,`name`,`brand`,`model`,`version`,`year`,`typeIndex`,`engineIndex`,`power`,`mass`,`consumption`,`autoGearboxNumber`,`engineDisplacement`,`gearboxIndex`,`dqIndex`,`frontTireSize`,`rearTireSize`,`length`,`width`,`height`,`engineCylinderNb`,`driveWheels`,`detectionMode`,`liteConfig`,`ptac`,`extraData`,`Beacon_proximityUuid`,`Beacon_major`,`Beacon_minor`,`Beacon_code`,`Bluetooth_macAddress`,`Bluetooth_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle entity) {
        // Each nullable String is checked first, so that a null property is stored as SQL NULL
        // rather than passed to bindString.
        if (entity.getVehicleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getVehicleId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBrand());
        }
        if (entity.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getModel());
        }
        if (entity.getVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getVersion());
        }
        if (entity.getYear() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getYear());
        }
        // These properties are primitives and are bound without a null check. Ints go through
        // bindLong and doubles through bindDouble.
        stmt.bindLong(7, entity.getTypeIndex());
        stmt.bindLong(8, entity.getEngineIndex());
        stmt.bindDouble(9, entity.getPower());
        stmt.bindDouble(10, entity.getMass());
        stmt.bindDouble(11, entity.getConsumption());
        stmt.bindLong(12, entity.getAutoGearboxNumber());
        stmt.bindDouble(13, entity.getEngineDisplacement());
        stmt.bindLong(14, entity.getGearboxIndex());
        if (entity.getDqIndex() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getDqIndex());
        }
        if (entity.getFrontTireSize() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getFrontTireSize());
        }
        if (entity.getRearTireSize() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getRearTireSize());
        }
        // length, width and height are boxed Doubles. Null is stored as NULL; otherwise the value
        // is unboxed to a double.
        if (entity.getLength() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, (double) entity.getLength());
        }
        if (entity.getWidth() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, (double) entity.getWidth());
        }
        if (entity.getHeight() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, (double) entity.getHeight());
        }
        stmt.bindLong(21, entity.getEngineCylinderNb());
        stmt.bindLong(22, entity.getDriveWheels());
        // The DetectionMode enum is stored as the Integer that Converters returns. A null result
        // becomes NULL, and on read a NULL here makes the converter throw.
        final Integer _tmp = Converters.detectionModeToValue(entity.getDetectionMode());
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp);
        }
        // The boolean is stored as 1 or 0. The reader treats any nonzero value as true.
        final int _tmp_1 = entity.getLiteConfig() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        if (entity.getPtac() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, (double) entity.getPtac());
        }
        // The extraData map is stored as a single string produced by Converters.mapToString. The
        // reader turns it back with Converters.stringToMap.
        final String _tmp_2 = Converters.mapToString(entity.getExtraData());
        if (_tmp_2 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_2);
        }
        // Beacon is flattened into four prefixed columns. A null Beacon writes NULL to all four,
        // which is exactly the case the reader maps back to a null Beacon.
        Beacon _tmpBeacon = entity.getBeacon();
        if (_tmpBeacon != null) {
          if (_tmpBeacon.getProximityUuid() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpBeacon.getProximityUuid());
          }
          // major and minor are ints on Beacon and are widened to long for binding.
          stmt.bindLong(28, _tmpBeacon.getMajor());
          stmt.bindLong(29, _tmpBeacon.getMinor());
          if (_tmpBeacon.getCode() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpBeacon.getCode());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        // Bluetooth is flattened the same way into two columns. A null Bluetooth writes NULL to
        // both.
        Bluetooth _tmpBluetooth = entity.getBluetooth();
        if (_tmpBluetooth != null) {
          if (_tmpBluetooth.getMacAddress() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpBluetooth.getMacAddress());
          }
          if (_tmpBluetooth.getName() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpBluetooth.getName());
          }
        } else {
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // Used by both delete overloads: handle runs it for one entity, handleMultiple runs it once
    // per list element.
    this.__deletionAdapterOfVehicle = new EntityDeletionOrUpdateAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Vehicle` WHERE `vehicleId` = ?";
      }

      // Binds only the key. A vehicle with no matching row deletes nothing and raises no error.
      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle entity) {
        if (entity.getVehicleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getVehicleId());
        }
      }
    };
    this.__updateAdapterOfVehicle = new EntityDeletionOrUpdateAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // Has 33 placeholders: 1 to 32 are the new column values and 33 is the WHERE key. OR
        // REPLACE means a constraint conflict caused by the new values replaces the conflicting
        // row instead of failing.
        return "UPDATE OR REPLACE `Vehicle` SET `vehicleId` = ?,`name` = ?,`brand` = ?,`model` = ?,`version` = ?,`year` = ?,`typeIndex` = ?,`engineIndex` = ?,`power` = ?,`mass` = ?,`consumption` = ?,`autoGearboxNumber` = ?,`engineDisplacement` = ?,`gearboxIndex` = ?,`dqIndex` = ?,`frontTireSize` = ?,`rearTireSize` = ?,`length` = ?,`width` = ?,`height` = ?,`engineCylinderNb` = ?,`driveWheels` = ?,`detectionMode` = ?,`liteConfig` = ?,`ptac` = ?,`extraData` = ?,`Beacon_proximityUuid` = ?,`Beacon_major` = ?,`Beacon_minor` = ?,`Beacon_code` = ?,`Bluetooth_macAddress` = ?,`Bluetooth_name` = ? WHERE `vehicleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle entity) {
        // Indexes 1 to 32 are bound exactly as in the insertion adapter, so both bind methods must
        // change together when a column is added.
        if (entity.getVehicleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getVehicleId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBrand());
        }
        if (entity.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getModel());
        }
        if (entity.getVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getVersion());
        }
        if (entity.getYear() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getYear());
        }
        stmt.bindLong(7, entity.getTypeIndex());
        stmt.bindLong(8, entity.getEngineIndex());
        stmt.bindDouble(9, entity.getPower());
        stmt.bindDouble(10, entity.getMass());
        stmt.bindDouble(11, entity.getConsumption());
        stmt.bindLong(12, entity.getAutoGearboxNumber());
        stmt.bindDouble(13, entity.getEngineDisplacement());
        stmt.bindLong(14, entity.getGearboxIndex());
        if (entity.getDqIndex() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getDqIndex());
        }
        if (entity.getFrontTireSize() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getFrontTireSize());
        }
        if (entity.getRearTireSize() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getRearTireSize());
        }
        if (entity.getLength() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, (double) entity.getLength());
        }
        if (entity.getWidth() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, (double) entity.getWidth());
        }
        if (entity.getHeight() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, (double) entity.getHeight());
        }
        stmt.bindLong(21, entity.getEngineCylinderNb());
        stmt.bindLong(22, entity.getDriveWheels());
        final Integer _tmp = Converters.detectionModeToValue(entity.getDetectionMode());
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp);
        }
        final int _tmp_1 = entity.getLiteConfig() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        if (entity.getPtac() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, (double) entity.getPtac());
        }
        final String _tmp_2 = Converters.mapToString(entity.getExtraData());
        if (_tmp_2 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_2);
        }
        Beacon _tmpBeacon = entity.getBeacon();
        if (_tmpBeacon != null) {
          if (_tmpBeacon.getProximityUuid() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpBeacon.getProximityUuid());
          }
          stmt.bindLong(28, _tmpBeacon.getMajor());
          stmt.bindLong(29, _tmpBeacon.getMinor());
          if (_tmpBeacon.getCode() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpBeacon.getCode());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        Bluetooth _tmpBluetooth = entity.getBluetooth();
        if (_tmpBluetooth != null) {
          if (_tmpBluetooth.getMacAddress() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpBluetooth.getMacAddress());
          }
          if (_tmpBluetooth.getName() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpBluetooth.getName());
          }
        } else {
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // Index 33 takes the same vehicleId as index 1, so an update can never change a row's key.
        // With a null vehicleId, the SQL comparison `vehicleId = NULL` is never true, so no row is
        // touched.
        if (entity.getVehicleId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getVehicleId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every vehicle row is removed.
        final String _query = "DELETE FROM vehicle";
        return _query;
      }
    };
  }

  // Empties the table. The shared statement is acquired before the transaction starts and released
  // in finally, so it goes back for reuse even if the delete throws.
  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    // The true argument marks the work as transactional, so CoroutinesRoom.execute runs it in the
    // database's transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          // Returns the number of deleted rows, which is ignored here.
          _stmt.executeUpdateDelete();
          // Marking the transaction successful before endTransaction is what commits it. If an
          // exception skips this line, endTransaction rolls the delete back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes one vehicle by its vehicleId inside its own transaction.
  @Override
  public Object delete(final Vehicle entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the affected row count, which is discarded. Callers cannot tell whether
          // a row existed.
          __deletionAdapterOfVehicle.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs any caller-built query and maps every row to a Vehicle. The false argument means it runs
  // outside a transaction, and a cancellation signal is created and passed to
  // CoroutinesRoom.execute alongside the callable.
  @Override
  public Object find(final SupportSQLiteQuery _internalQuery,
      final Continuation<? super List<Vehicle>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Vehicle>>() {
      @Override
      public List<Vehicle> call() throws Exception {
        // Any projection works. Columns the query leaves out are handled by the converter's index
        // checks rather than causing a failure.
        final Cursor query = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The list is presized from the row count. A query with no rows returns an empty list,
          // never null.
          final List<Vehicle> _result = new ArrayList<Vehicle>(query.getCount());
          while (query.moveToNext()) {
            // Each call looks up the column indexes again by name, then reads the current row.
            final Vehicle _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityVehicle(query);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when conversion throws, for example
          // on a NULL detectionMode. In that case no rows at all are returned.
          query.close();
        }
      }
    }, continuation);
  }

  // Same as find, but only the first row is converted. Extra rows are ignored, and an empty result
  // yields null.
  @Override
  public Object findOne(final SupportSQLiteQuery _internalQuery,
      final Continuation<? super Vehicle> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Vehicle>() {
      @Override
      public Vehicle call() throws Exception {
        final Cursor query = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final Vehicle _result;
          if(query.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityVehicle(query);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          query.close();
        }
      }
    }, continuation);
  }

  // Inserts or replaces one vehicle in its own transaction.
  @Override
  public Object insert(final Vehicle entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds all 32 columns from the entity and executes the INSERT OR REPLACE.
          __insertionAdapterOfVehicle.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites the stored row that has this vehicle's id. If no row has that id, nothing is
  // written and nothing is inserted.
  @Override
  public Object update(final Vehicle entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of updated rows, which is discarded. Zero is not reported to
          // the caller.
          __updateAdapterOfVehicle.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each listed vehicle. Doing them all in one transaction means they commit together, or
  // all roll back if one delete throws.
  @Override
  public Object delete(final List<? extends Vehicle> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list runs no statements, and the transaction simply commits with no change.
          __deletionAdapterOfVehicle.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts or replaces every vehicle in the list inside one transaction, so a failure part way
  // through leaves none of them written.
  @Override
  public Object insert(final List<? extends Vehicle> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicle.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Builds a Vehicle from the cursor's current row. Columns are found by name, and an index of -1
  // means the query did not select that column. A missing column leaves the property at whatever
  // the Vehicle constructor set, except vehicleId, beacon and bluetooth, which become null.
  private Vehicle __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityVehicle(
      Cursor cursor) {
    final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndex(cursor, "vehicleId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfBrand = CursorUtil.getColumnIndex(cursor, "brand");
    final int _cursorIndexOfModel = CursorUtil.getColumnIndex(cursor, "model");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfTypeIndex = CursorUtil.getColumnIndex(cursor, "typeIndex");
    final int _cursorIndexOfEngineIndex = CursorUtil.getColumnIndex(cursor, "engineIndex");
    final int _cursorIndexOfPower = CursorUtil.getColumnIndex(cursor, "power");
    final int _cursorIndexOfMass = CursorUtil.getColumnIndex(cursor, "mass");
    final int _cursorIndexOfConsumption = CursorUtil.getColumnIndex(cursor, "consumption");
    final int _cursorIndexOfAutoGearboxNumber = CursorUtil.getColumnIndex(cursor, "autoGearboxNumber");
    final int _cursorIndexOfEngineDisplacement = CursorUtil.getColumnIndex(cursor, "engineDisplacement");
    final int _cursorIndexOfGearboxIndex = CursorUtil.getColumnIndex(cursor, "gearboxIndex");
    final int _cursorIndexOfDqIndex = CursorUtil.getColumnIndex(cursor, "dqIndex");
    final int _cursorIndexOfFrontTireSize = CursorUtil.getColumnIndex(cursor, "frontTireSize");
    final int _cursorIndexOfRearTireSize = CursorUtil.getColumnIndex(cursor, "rearTireSize");
    final int _cursorIndexOfLength = CursorUtil.getColumnIndex(cursor, "length");
    final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(cursor, "width");
    final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(cursor, "height");
    final int _cursorIndexOfEngineCylinderNb = CursorUtil.getColumnIndex(cursor, "engineCylinderNb");
    final int _cursorIndexOfDriveWheels = CursorUtil.getColumnIndex(cursor, "driveWheels");
    final int _cursorIndexOfDetectionMode = CursorUtil.getColumnIndex(cursor, "detectionMode");
    final int _cursorIndexOfLiteConfig = CursorUtil.getColumnIndex(cursor, "liteConfig");
    final int _cursorIndexOfPtac = CursorUtil.getColumnIndex(cursor, "ptac");
    final int _cursorIndexOfExtraData = CursorUtil.getColumnIndex(cursor, "extraData");
    final int _cursorIndexOfBeaconProximityUuid = CursorUtil.getColumnIndex(cursor, "Beacon_proximityUuid");
    final int _cursorIndexOfBeaconMajor = CursorUtil.getColumnIndex(cursor, "Beacon_major");
    final int _cursorIndexOfBeaconMinor = CursorUtil.getColumnIndex(cursor, "Beacon_minor");
    final int _cursorIndexOfBeaconCode = CursorUtil.getColumnIndex(cursor, "Beacon_code");
    final int _cursorIndexOfBluetoothMacAddress = CursorUtil.getColumnIndex(cursor, "Bluetooth_macAddress");
    final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndex(cursor, "Bluetooth_name");
    final String _tmpVehicleId;
    // vehicleId is read first because it is the only value passed to the Vehicle constructor.
    if (_cursorIndexOfVehicleId == -1) {
      _tmpVehicleId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfVehicleId)) {
        _tmpVehicleId = null;
      } else {
        _tmpVehicleId = cursor.getString(_cursorIndexOfVehicleId);
      }
    }
    // A Beacon is built only if at least one of its four columns is present and non-null. Example:
    // all four NULL, as written for a null Beacon, leaves it null. A NULL proximityUuid with
    // Beacon_major of 5 yields a Beacon with a null uuid and major 5.
    Beacon _tmpBeacon = null;
    if (!(_cursorIndexOfBeaconProximityUuid == -1 || cursor.isNull(_cursorIndexOfBeaconProximityUuid)) || !(_cursorIndexOfBeaconMajor == -1 || cursor.isNull(_cursorIndexOfBeaconMajor)) || !(_cursorIndexOfBeaconMinor == -1 || cursor.isNull(_cursorIndexOfBeaconMinor)) || !(_cursorIndexOfBeaconCode == -1 || cursor.isNull(_cursorIndexOfBeaconCode))) {
      final String _tmpProximityUuid;
      if (_cursorIndexOfBeaconProximityUuid == -1) {
        _tmpProximityUuid = null;
      } else {
        if (cursor.isNull(_cursorIndexOfBeaconProximityUuid)) {
          _tmpProximityUuid = null;
        } else {
          _tmpProximityUuid = cursor.getString(_cursorIndexOfBeaconProximityUuid);
        }
      }
      final int _tmpMajor;
      // If the major or minor column is absent from the projection, the value falls back to 0.
      if (_cursorIndexOfBeaconMajor == -1) {
        _tmpMajor = 0;
      } else {
        _tmpMajor = cursor.getInt(_cursorIndexOfBeaconMajor);
      }
      final int _tmpMinor;
      if (_cursorIndexOfBeaconMinor == -1) {
        _tmpMinor = 0;
      } else {
        _tmpMinor = cursor.getInt(_cursorIndexOfBeaconMinor);
      }
      final String _tmpCode;
      if (_cursorIndexOfBeaconCode == -1) {
        _tmpCode = null;
      } else {
        if (cursor.isNull(_cursorIndexOfBeaconCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = cursor.getString(_cursorIndexOfBeaconCode);
        }
      }
      _tmpBeacon = new Beacon(_tmpProximityUuid, _tmpMajor, _tmpMinor, _tmpCode);
    }
    // Bluetooth follows the same rule: it is built only if macAddress or name is present and
    // non-null, so a row with both NULL gives a null Bluetooth.
    Bluetooth _tmpBluetooth = null;
    if (!(_cursorIndexOfBluetoothMacAddress == -1 || cursor.isNull(_cursorIndexOfBluetoothMacAddress)) || !(_cursorIndexOfBluetoothName == -1 || cursor.isNull(_cursorIndexOfBluetoothName))) {
      final String _tmpMacAddress;
      if (_cursorIndexOfBluetoothMacAddress == -1) {
        _tmpMacAddress = null;
      } else {
        if (cursor.isNull(_cursorIndexOfBluetoothMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = cursor.getString(_cursorIndexOfBluetoothMacAddress);
        }
      }
      final String _tmpBluetoothName;
      if (_cursorIndexOfBluetoothName == -1) {
        _tmpBluetoothName = null;
      } else {
        if (cursor.isNull(_cursorIndexOfBluetoothName)) {
          _tmpBluetoothName = null;
        } else {
          _tmpBluetoothName = cursor.getString(_cursorIndexOfBluetoothName);
        }
      }
      _tmpBluetooth = new Bluetooth(_tmpMacAddress, _tmpBluetoothName);
    }
    // Every remaining property is applied through a setter, and only when its column was selected.
    final Vehicle _result = new Vehicle(_tmpVehicleId);
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _result.setName(_tmpName);
    }
    if (_cursorIndexOfBrand != -1) {
      final String _tmpBrand;
      if (cursor.isNull(_cursorIndexOfBrand)) {
        _tmpBrand = null;
      } else {
        _tmpBrand = cursor.getString(_cursorIndexOfBrand);
      }
      _result.setBrand(_tmpBrand);
    }
    if (_cursorIndexOfModel != -1) {
      final String _tmpModel;
      if (cursor.isNull(_cursorIndexOfModel)) {
        _tmpModel = null;
      } else {
        _tmpModel = cursor.getString(_cursorIndexOfModel);
      }
      _result.setModel(_tmpModel);
    }
    if (_cursorIndexOfVersion != -1) {
      final String _tmpVersion;
      if (cursor.isNull(_cursorIndexOfVersion)) {
        _tmpVersion = null;
      } else {
        _tmpVersion = cursor.getString(_cursorIndexOfVersion);
      }
      _result.setVersion(_tmpVersion);
    }
    if (_cursorIndexOfYear != -1) {
      final String _tmpYear;
      if (cursor.isNull(_cursorIndexOfYear)) {
        _tmpYear = null;
      } else {
        _tmpYear = cursor.getString(_cursorIndexOfYear);
      }
      _result.setYear(_tmpYear);
    }
    // Primitive columns are read with getInt or getDouble and no null check, matching how they
    // were bound.
    if (_cursorIndexOfTypeIndex != -1) {
      final int _tmpTypeIndex;
      _tmpTypeIndex = cursor.getInt(_cursorIndexOfTypeIndex);
      _result.setTypeIndex(_tmpTypeIndex);
    }
    if (_cursorIndexOfEngineIndex != -1) {
      final int _tmpEngineIndex;
      _tmpEngineIndex = cursor.getInt(_cursorIndexOfEngineIndex);
      _result.setEngineIndex(_tmpEngineIndex);
    }
    if (_cursorIndexOfPower != -1) {
      final double _tmpPower;
      _tmpPower = cursor.getDouble(_cursorIndexOfPower);
      _result.setPower(_tmpPower);
    }
    if (_cursorIndexOfMass != -1) {
      final double _tmpMass;
      _tmpMass = cursor.getDouble(_cursorIndexOfMass);
      _result.setMass(_tmpMass);
    }
    if (_cursorIndexOfConsumption != -1) {
      final double _tmpConsumption;
      _tmpConsumption = cursor.getDouble(_cursorIndexOfConsumption);
      _result.setConsumption(_tmpConsumption);
    }
    if (_cursorIndexOfAutoGearboxNumber != -1) {
      final int _tmpAutoGearboxNumber;
      _tmpAutoGearboxNumber = cursor.getInt(_cursorIndexOfAutoGearboxNumber);
      _result.setAutoGearboxNumber(_tmpAutoGearboxNumber);
    }
    if (_cursorIndexOfEngineDisplacement != -1) {
      final double _tmpEngineDisplacement;
      _tmpEngineDisplacement = cursor.getDouble(_cursorIndexOfEngineDisplacement);
      _result.setEngineDisplacement(_tmpEngineDisplacement);
    }
    if (_cursorIndexOfGearboxIndex != -1) {
      final int _tmpGearboxIndex;
      _tmpGearboxIndex = cursor.getInt(_cursorIndexOfGearboxIndex);
      _result.setGearboxIndex(_tmpGearboxIndex);
    }
    if (_cursorIndexOfDqIndex != -1) {
      final String _tmpDqIndex;
      if (cursor.isNull(_cursorIndexOfDqIndex)) {
        _tmpDqIndex = null;
      } else {
        _tmpDqIndex = cursor.getString(_cursorIndexOfDqIndex);
      }
      _result.setDqIndex(_tmpDqIndex);
    }
    if (_cursorIndexOfFrontTireSize != -1) {
      final String _tmpFrontTireSize;
      if (cursor.isNull(_cursorIndexOfFrontTireSize)) {
        _tmpFrontTireSize = null;
      } else {
        _tmpFrontTireSize = cursor.getString(_cursorIndexOfFrontTireSize);
      }
      _result.setFrontTireSize(_tmpFrontTireSize);
    }
    if (_cursorIndexOfRearTireSize != -1) {
      final String _tmpRearTireSize;
      if (cursor.isNull(_cursorIndexOfRearTireSize)) {
        _tmpRearTireSize = null;
      } else {
        _tmpRearTireSize = cursor.getString(_cursorIndexOfRearTireSize);
      }
      _result.setRearTireSize(_tmpRearTireSize);
    }
    // Boxed Double columns keep NULL as null instead of reading it as a number.
    if (_cursorIndexOfLength != -1) {
      final Double _tmpLength;
      if (cursor.isNull(_cursorIndexOfLength)) {
        _tmpLength = null;
      } else {
        _tmpLength = cursor.getDouble(_cursorIndexOfLength);
      }
      _result.setLength(_tmpLength);
    }
    if (_cursorIndexOfWidth != -1) {
      final Double _tmpWidth;
      if (cursor.isNull(_cursorIndexOfWidth)) {
        _tmpWidth = null;
      } else {
        _tmpWidth = cursor.getDouble(_cursorIndexOfWidth);
      }
      _result.setWidth(_tmpWidth);
    }
    if (_cursorIndexOfHeight != -1) {
      final Double _tmpHeight;
      if (cursor.isNull(_cursorIndexOfHeight)) {
        _tmpHeight = null;
      } else {
        _tmpHeight = cursor.getDouble(_cursorIndexOfHeight);
      }
      _result.setHeight(_tmpHeight);
    }
    if (_cursorIndexOfEngineCylinderNb != -1) {
      final int _tmpEngineCylinderNb;
      _tmpEngineCylinderNb = cursor.getInt(_cursorIndexOfEngineCylinderNb);
      _result.setEngineCylinderNb(_tmpEngineCylinderNb);
    }
    if (_cursorIndexOfDriveWheels != -1) {
      final int _tmpDriveWheels;
      _tmpDriveWheels = cursor.getInt(_cursorIndexOfDriveWheels);
      _result.setDriveWheels(_tmpDriveWheels);
    }
    // A present detectionMode column that is NULL, or whose value Converters maps to null, throws
    // IllegalStateException. That aborts the whole read. An absent column instead keeps the
    // constructor's value.
    if (_cursorIndexOfDetectionMode != -1) {
      final DetectionMode _tmpDetectionMode;
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfDetectionMode)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfDetectionMode);
      }
      final DetectionMode _tmp_1;
      if (_tmp == null) {
        _tmp_1 = null;
      } else {
        _tmp_1 = Converters.valueToDetectionMode(_tmp);
      }
      if (_tmp_1 == null) {
        throw new IllegalStateException("Expected non-null com.melnebex.drivekit.databaseutils.entity.DetectionMode, but it was null.");
      } else {
        _tmpDetectionMode = _tmp_1;
      }
      _result.setDetectionMode(_tmpDetectionMode);
    }
    if (_cursorIndexOfLiteConfig != -1) {
      final boolean _tmpLiteConfig;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfLiteConfig);
      // Any nonzero value reads as true: 1 and 2 give true, and 0 gives false.
      _tmpLiteConfig = _tmp_2 != 0;
      _result.setLiteConfig(_tmpLiteConfig);
    }
    if (_cursorIndexOfPtac != -1) {
      final Double _tmpPtac;
      if (cursor.isNull(_cursorIndexOfPtac)) {
        _tmpPtac = null;
      } else {
        _tmpPtac = cursor.getDouble(_cursorIndexOfPtac);
      }
      _result.setPtac(_tmpPtac);
    }
    // A NULL extraData string is still handed to Converters.stringToMap. Only a null map coming
    // back from that call throws.
    if (_cursorIndexOfExtraData != -1) {
      final Map<String, String> _tmpExtraData;
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfExtraData)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfExtraData);
      }
      final Map<String, String> _tmp_4 = Converters.stringToMap(_tmp_3);
      if (_tmp_4 == null) {
        throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
      } else {
        _tmpExtraData = _tmp_4;
      }
      _result.setExtraData(_tmpExtraData);
    }
    // Both are set even when their columns were not selected, so such a projection always yields a
    // null beacon and a null bluetooth.
    _result.setBeacon(_tmpBeacon);
    _result.setBluetooth(_tmpBluetooth);
    return _result;
  }

  // Lists no converter classes for the database to supply. The conversions in this class call
  // Converters statically instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
