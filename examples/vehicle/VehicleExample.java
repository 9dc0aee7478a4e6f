/*
 * Runs the vehicle module under Robolectric against a local BackendStub whose VehicleRoutes hold
 * two Renault 2020 picker versions. After a synchronous WorkManager and a login signalled through
 * the listener, it reads car brands and then models. For Clio and then Megane, it reads the
 * versions and the first version's characteristics and creates a vehicle. It then renames the Clio
 * and adds an odometer reading. Each call appends to a list shared with the main thread, which
 * pumps the main looper until the list reaches the expected size. Finally it prints what
 * DbVehicleAccess has stored.
 */
package vehicle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.driver.UpdateUserIdStatus;
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus;
import com.melnebex.drivekit.core.networking.DriveKitListener;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.databaseutils.entity.DetectionMode;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometerHistory;
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess;
import com.melnebex.drivekit.vehicle.DriveKitVehicle;
import com.melnebex.drivekit.vehicle.DriveKitVehiclePicker;
import com.melnebex.drivekit.vehicle.enums.VehicleBrand;
import com.melnebex.drivekit.vehicle.enums.VehicleEngineIndex;
import com.melnebex.drivekit.vehicle.enums.VehicleType;
import com.melnebex.drivekit.vehicle.picker.CarCharacteristics;
import com.melnebex.drivekit.vehicle.picker.VehicleVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backendstub.BackendStub;
import backendstub.VehicleRoutes;

/**
 * The vehicle module under Robolectric: logs in through the core against the server stand-in,
 * walks the picker to a car's characteristics, creates two vehicles, renames one, adds an odometer
 * reading, and prints each listener's status and the rows stored.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleExample {

    /**
     * Pumps the main looper before each check, so one idle runs even when the condition already
     * holds; it throws after about 10 s of wall time.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new IllegalStateException("timed out");
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        try (BackendStub server = BackendStub.start()) {
            // the server's picker data
            VehicleRoutes routes = VehicleRoutes.of(server);
            routes.addPickerVersion("car", "Renault", "1", "Clio", "2020", "Clio V TCe 100", "dq-clio",
                    Map.of("typeIndex", 1, "engineIndex", 1, "power", 74.0, "mass", 1100.0));
            routes.addPickerVersion("car", "Renault", "1", "Megane", "2020", "Megane IV TCe 140", "dq-megane",
                    Map.of("typeIndex", 2, "engineIndex", 1, "power", 103.0, "mass", 1300.0));

            // A one-element array lets the anonymous listener set the flag; only onConnected does
            // anything.
            boolean[] connected = {false};
            DriveKit.INSTANCE.getConfig().setBaseUrl(server.baseUrl());
            DriveKit.INSTANCE.initialize(app, new DriveKitListener() {
                @Override public void onConnected() { connected[0] = true; }
                @Override public void onDisconnected() { }
                @Override public void userIdUpdateStatus(UpdateUserIdStatus status, String userId) { }
                @Override public void onAuthenticationError(RequestError errorType) { }
                @Override public void onAccountDeleted(DeleteAccountStatus status) { }
            });
            DriveKit.INSTANCE.setApiKey("example-api-key");
            DriveKit.INSTANCE.setUserId("example-driver");
            // Waits for the listener's onConnected rather than polling isUserConnected; that value
            // is only printed afterwards.
            idleUntil(() -> connected[0]);
            System.out.println("logged in: " + DriveKit.INSTANCE.isUserConnected());

            List<VehicleBrand> brands = DriveKitVehiclePicker.INSTANCE.getBrands(VehicleType.CAR);
            // subList(0, 5) throws IndexOutOfBoundsException if fewer than five brands come back.
            System.out.println("picker: " + brands.size() + " car brands, e.g. " + brands.subList(0, 5));
            // Shared answer list: index 0 holds the models, 1 the Clio vehicle, 2 the Megane
            // vehicle, 3 the rename status and 4 the odometer status, and each wait below targets
            // the next size.
            List<Object> answers = new ArrayList<>();
            DriveKitVehiclePicker.INSTANCE.getCarModels(VehicleBrand.RENAULT, VehicleEngineIndex.GASOLINE, (status, models) -> {
                System.out.println("picker models of Renault (gasoline): " + status + " " + models);
                answers.add(models);
            });
            idleUntil(() -> answers.size() == 1);
            for (String model : new String[]{"Clio", "Megane"}) {
                // A fresh list per model: index 0 holds the first version and index 1 its
                // characteristics.
                List<Object> step = new ArrayList<>();
                DriveKitVehiclePicker.INSTANCE.getCarVersions(VehicleBrand.RENAULT, VehicleEngineIndex.GASOLINE, model, "2020", (status, versions) -> {
                    System.out.println("picker versions of the " + model + " 2020: " + status + " " + versions);
                    // Only the first version is kept, and an empty list would throw here.
                    step.add(versions.get(0));
                });
                idleUntil(() -> step.size() == 1);
                DriveKitVehiclePicker.INSTANCE.getCarCharacteristics((VehicleVersion) step.get(0), (status, characteristics) -> {
                    System.out.println("picker characteristics: " + status + " " + characteristics.getBase());
                    step.add(characteristics);
                });
                idleUntil(() -> step.size() == 2);
                DriveKitVehicle.INSTANCE.createCarVehicle((CarCharacteristics) step.get(1), model,
                        model.equals("Clio") ? DetectionMode.GPS : DetectionMode.DISABLED, (status, vehicle) -> {
                    System.out.println("create " + model + ": " + status + ", id " + vehicle.getVehicleId());
                    answers.add(vehicle);
                }, false);
                // The Clio's vehicle is the second answer and the Megane's the third, so the wait
                // targets size 2 and then size 3.
                idleUntil(() -> answers.size() == (model.equals("Clio") ? 2 : 3));
            }
            // Index 1 is the Clio's vehicle, as laid out above.
            Vehicle clio = (Vehicle) answers.get(1);
            DriveKitVehicle.INSTANCE.renameVehicle("Blue Clio", clio, status -> {
                System.out.println("rename Clio to Blue Clio: " + status);
                answers.add(status);
            });
            idleUntil(() -> answers.size() == 4);
            DriveKitVehicle.INSTANCE.addOdometerHistory(clio.getVehicleId(), 12500.0, (status, odometer, histories) -> {
                System.out.println("add odometer reading 12500 km: " + status + ", odometer at " + odometer.getDistance() + " km");
                answers.add(status);
            });
            idleUntil(() -> answers.size() == 5);

            System.out.println("stored vehicles:");
            // The rows are read straight from the database, sorted by name ascending, after the
            // rename, so they show whatever name was stored.
            for (Vehicle vehicle : DbVehicleAccess.INSTANCE.findVehiclesOrderByNameAsc().execute()) {
                System.out.println("  " + vehicle.getName() + " (" + vehicle.getBrand() + " " + vehicle.getVersion() + ", "
                        + vehicle.getDetectionMode() + ", dqIndex " + vehicle.getDqIndex() + ", id " + vehicle.getVehicleId() + ")");
            }
            System.out.println("stored odometer readings of the Clio:");
            // The odometer readings are looked up by the Clio's vehicle id, the same id the
            // addOdometerHistory call used.
            for (VehicleOdometerHistory history : DbVehicleAccess.INSTANCE.findVehicleOdometerHistories(clio.getVehicleId()).execute()) {
                System.out.println("  #" + history.getHistoryId() + " " + history.getDistance() + " km at " + history.getUpdateDate());
            }
        }
    }
}
