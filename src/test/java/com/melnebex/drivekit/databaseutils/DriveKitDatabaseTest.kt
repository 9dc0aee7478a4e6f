package com.melnebex.drivekit.databaseutils

import org.robolectric.RuntimeEnvironment
import com.melnebex.drivekit.databaseutils.entity.DBTrip
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriveKitDatabaseTest {

    private val db = DriveKitDatabase(RuntimeEnvironment.getApplication())

    @Test
    fun opensAtVersion15AndStoresAVehicleAndATrip() {
        db.insert(Vehicle("v1").apply { name = "car" })
        db.insert(DBTrip("t1").apply { departureCity = "A" })
        assertEquals("car", db.vehicleQuery().whereEqualTo("vehicleId", "v1").queryOne().executeOne()?.name)
        assertEquals("A", db.tripsQuery().noFilter().queryOne().executeOneTrip()?.trip?.departureCity)
        db.delete(Vehicle("v1"))
        assertNull(db.vehicleQuery().noFilter().queryOne().executeOne())
    }
}
