/*
 * Converts odometer responses from the server into database entities. Each entity is stamped with
 * the vehicle id the caller passes in, not with any id taken from the response. Both methods are
 * static and build fresh entities, so callers can save the results directly.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.databaseutils.entity.VehicleOdometer;
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometerHistory;
import com.melnebex.drivekit.vehicle.manager.VehicleOdometerHistoryResponse;
import com.melnebex.drivekit.vehicle.manager.VehicleOdometerResponse;

import java.util.ArrayList;
import java.util.List;

public abstract class OdometerConverter {
    /**
     * A null dto still yields an entity that carries only the vehicle id, with every other field
     * left at its default. This lets callers store an odometer row even when a response has no
     * odometer.
     */
    public static VehicleOdometer toVehicleOdometer(VehicleOdometerResponse dto, String vehicleId) {
        VehicleOdometer entity = new VehicleOdometer();
        entity.setVehicleId(vehicleId);
        if (dto != null) {
            entity.setAnalyzedDistance(dto.getAnalyzedDistance());
            entity.setDistance(dto.getDistance());
            entity.setEstimatedYearDistance(dto.getEstimatedYearDistance());
            entity.setEstimatedYearNbTrip(dto.getEstimatedYearNbTrip());
            entity.setOffsetDistance(dto.getOffsetDistance());
            entity.setRealDistance(dto.getRealDistance());
            entity.setYearAnalyzedDistance(dto.getYearAnalyzedDistance());
            entity.setUpdateDate(dto.getUpdateDate());
        }
        return entity;
    }

    /**
     * Returns one entity per response item, in list order, each built with the vehicle id and that
     * item's history id. An empty list gives an empty result, while a null list throws
     * NullPointerException in the for-each.
     */
    public static ArrayList<VehicleOdometerHistory> toVehicleOdometerHistories(List<VehicleOdometerHistoryResponse> dtoList, String vehicleId) {
        ArrayList<VehicleOdometerHistory> entities = new ArrayList<>();
        for (VehicleOdometerHistoryResponse dto : dtoList) {
            VehicleOdometerHistory entity = new VehicleOdometerHistory(vehicleId, dto.getHistoryId());
            entity.setAnalyzedDistance(dto.getAnalyzedDistance());
            entity.setDistance(dto.getDistance());
            entity.setOffsetDistance(dto.getOffsetDistance());
            entity.setRealDistance(dto.getRealDistance());
            entity.setUpdateDate(dto.getUpdateDate());
            entity.setYearAnalyzedDistance(dto.getYearAnalyzedDistance());
            entities.add(entity);
        }
        return entities;
    }
}
