/*
 * Converts a PostGenericResponse into database entities. toDbTrip builds one DBTrip from the
 * top-level sections, and each list function turns one nested collection into rows that all carry
 * the response's itinId, so every row can be matched to its trip. Each response section is
 * optional: toDbTrip skips a null section, and a null section or null collection makes a list
 * function return an empty list rather than null. hasValidItinerary stands apart from the
 * converters and only inspects distance and comments.
 */
package com.melnebex.drivekit.tripanalysis.utils;

import com.melnebex.drivekit.databaseutils.entity.AudioSystem;
import com.melnebex.drivekit.databaseutils.entity.CallType;
import com.melnebex.drivekit.databaseutils.entity.DBTrip;
import com.melnebex.drivekit.databaseutils.entity.FuelEstimationDrivingContext;
import com.melnebex.drivekit.databaseutils.entity.TransportationMode;
import com.melnebex.drivekit.databaseutils.entity.TripAdvice;
import com.melnebex.drivekit.databaseutils.entity.TripStatistics;
import com.melnebex.drivekit.tripanalysis.entity.AdvancedEcoDriving;
import com.melnebex.drivekit.tripanalysis.entity.AdvancedEnergyEstimation;
import com.melnebex.drivekit.tripanalysis.entity.AdvancedFuelEstimation;
import com.melnebex.drivekit.tripanalysis.entity.AdvancedSafety;
import com.melnebex.drivekit.tripanalysis.entity.Call;
import com.melnebex.drivekit.tripanalysis.entity.Comment;
import com.melnebex.drivekit.tripanalysis.entity.DriverDistraction;
import com.melnebex.drivekit.tripanalysis.entity.EcoDrivingContext;
import com.melnebex.drivekit.tripanalysis.entity.FuelEstimationContext;
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse;
import com.melnebex.drivekit.tripanalysis.entity.SafetyContext;
import com.melnebex.drivekit.tripanalysis.entity.SafetyEvent;
import com.melnebex.drivekit.tripanalysis.entity.SpeedLimitContext;
import com.melnebex.drivekit.tripanalysis.entity.SpeedingStatistics;
import com.melnebex.drivekit.tripanalysis.entity.TripAdviceData;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class PostGenericResponseKt {

    /**
     * Sections are copied one at a time, so absent ones leave the DBTrip fields as its constructor
     * made them; a response with only safety data still yields a trip with an identifier and
     * safety values.
     */
    public static final DBTrip toDbTrip(PostGenericResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        DBTrip trip = new DBTrip(response.getItinId());
        // Address and city strings missing from itineraryData become empty strings, whereas start
        // and end dates are copied without any default.
        if (response.getItineraryData() != null) {
            String arrivalAddress = response.getItineraryData().getArrivalAddress();
            trip.setArrivalAddress(arrivalAddress != null ? arrivalAddress : "");
            String departureAddress = response.getItineraryData().getDepartureAddress();
            trip.setDepartureAddress(departureAddress != null ? departureAddress : "");
            String arrivalCity = response.getItineraryData().getArrivalCity();
            trip.setArrivalCity(arrivalCity != null ? arrivalCity : "");
            String departureCity = response.getItineraryData().getDepartureCity();
            trip.setDepartureCity(departureCity != null ? departureCity : "");
            trip.setEndDate(response.getItineraryData().getEndDate());
            trip.setStartDate(response.getItineraryData().getStartDate());
        }
        if (response.getItineraryStatistics() != null) {
            // All eleven statistics values are passed by position, so their order must match the
            // TripStatistics constructor: durations, percentages, distance, mean speed, subdispNb,
            // day, meteo, weekDay.
            trip.setTripStatistics(new TripStatistics(response.getItineraryStatistics().getTripDuration(), response.getItineraryStatistics().getDrivingDuration(), response.getItineraryStatistics().getIdlingDuration(), response.getItineraryStatistics().getDrivingPercentage(), response.getItineraryStatistics().getIdlingPercentage(), response.getItineraryStatistics().getDistance(), response.getItineraryStatistics().getSpeedMean(), response.getItineraryStatistics().getSubdispNb(), response.getItineraryStatistics().getDay(), response.getItineraryStatistics().getMeteo(), response.getItineraryStatistics().getWeekDay()));
            // The stored mode is the value of the enum constant that getEnum maps the response
            // value to, not the response value itself.
            trip.setTransportationMode(TransportationMode.Companion.getEnum(response.getItineraryStatistics().getTransportationMode()).getValue());
        }
        if (response.getSafety() != null) {
            // Score first, then the three regular event counts, then the critical counts in the
            // same adh, accel, decel order.
            trip.setSafety(new com.melnebex.drivekit.databaseutils.entity.Safety(response.getSafety().getSafetyScore(), response.getSafety().getNbAdh(), response.getSafety().getNbAccel(), response.getSafety().getNbDecel(), response.getSafety().getNbAdhCrit(), response.getSafety().getNbAccelCrit(), response.getSafety().getNbDecelCrit()));
        }
        if (response.getEcoDriving() != null) {
            // Overall score, three sub-scores, three standard deviations, then energyClass; the
            // sub-scores go main, accel, decel while the deviations go accel, main, decel.
            trip.setEcoDriving(new com.melnebex.drivekit.databaseutils.entity.EcoDriving(response.getEcoDriving().getScore(), response.getEcoDriving().getScoreMain(), response.getEcoDriving().getScoreAccel(), response.getEcoDriving().getScoreDecel(), response.getEcoDriving().getStdDevAccel(), response.getEcoDriving().getStdDevMain(), response.getEcoDriving().getStdDevDecel(), response.getEcoDriving().getEnergyClass()));
        }
        if (response.getFuelEstimation() != null) {
            // Trip-wide CO2 and fuel figures come first, idle figures next, then engineTempStatus
            // and coldFuelVolume; idle CO2 is passed emission before mass, the reverse of the
            // trip-wide pair.
            trip.setFuelEstimation(new com.melnebex.drivekit.databaseutils.entity.FuelEstimation(response.getFuelEstimation().getCo2Mass(), response.getFuelEstimation().getCo2Emission(), response.getFuelEstimation().getFuelVolume(), response.getFuelEstimation().getFuelConsumption(), response.getFuelEstimation().getIdleFuelVolume(), response.getFuelEstimation().getIdleFuelPercentage(), response.getFuelEstimation().getIdleFuelConsumption(), response.getFuelEstimation().getIdleCo2Emission(), response.getFuelEstimation().getIdleCo2Mass(), response.getFuelEstimation().getEngineTempStatus(), response.getFuelEstimation().getColdFuelVolume()));
        }
        if (response.getDriverDistraction() != null) {
            // Unlock count, durations and distances come first, then the three scores: overall,
            // unlock, call.
            trip.setDriverDistraction(new com.melnebex.drivekit.databaseutils.entity.DriverDistraction(response.getDriverDistraction().getNbUnlock(), response.getDriverDistraction().getDurationUnlock(), response.getDriverDistraction().getDurationUnlockPercent(), response.getDriverDistraction().getDistanceUnlock(), response.getDriverDistraction().getDistancePercentUnlock(), response.getDriverDistraction().getScore(), response.getDriverDistraction().getScoreUnlock(), response.getDriverDistraction().getScoreCall()));
        }
        if (response.getTireWear() != null) {
            // Front and rear values are passed in pairs for wear, distance, autonomy, total wear
            // and wear rate.
            trip.setTireWear(new com.melnebex.drivekit.databaseutils.entity.TireWear(response.getTireWear().getFrontTireWear(), response.getTireWear().getRearTireWear(), response.getTireWear().getFrontTireDistance(), response.getTireWear().getRearTireDistance(), response.getTireWear().getFrontTireAutonomy(), response.getTireWear().getRearTireAutonomy(), response.getTireWear().getFrontTireTotalWear(), response.getTireWear().getRearTireTotalWear(), response.getTireWear().getFrontTireWearRate(), response.getTireWear().getRearTireWearRate()));
        }
        if (response.getBrakeWear() != null) {
            // Same front-then-rear pairing as tire wear, starting with pad wear.
            trip.setBrakeWear(new com.melnebex.drivekit.databaseutils.entity.BrakeWear(response.getBrakeWear().getFrontBrakePadWear(), response.getBrakeWear().getRearBrakePadWear(), response.getBrakeWear().getFrontBrakeDistance(), response.getBrakeWear().getRearBrakeDistance(), response.getBrakeWear().getFrontBrakeAutonomy(), response.getBrakeWear().getRearBrakeAutonomy(), response.getBrakeWear().getFrontBrakeTotalWear(), response.getBrakeWear().getRearBrakeTotalWear(), response.getBrakeWear().getFrontBrakeWearRate(), response.getBrakeWear().getRearBrakeWearRate()));
        }
        if (response.getPollutants() != null) {
            trip.setPollutants(new com.melnebex.drivekit.databaseutils.entity.Pollutants(response.getPollutants().getSoot(), response.getPollutants().getNox(), response.getPollutants().getHc(), response.getPollutants().getCo()));
        }
        if (response.getLogbook() != null) {
            trip.setLogbook(new com.melnebex.drivekit.databaseutils.entity.Logbook(response.getLogbook().getStatus(), response.getLogbook().getUpdateDate()));
        }
        if (response.getSpeedingStatistics() != null) {
            // Only the five trip-level speeding figures go on the trip; the per-limit breakdown in
            // the same section is converted by toSpeedLimitContexts.
            trip.setSpeedingStatistics(new com.melnebex.drivekit.databaseutils.entity.SpeedingStatistics(response.getSpeedingStatistics().getDistance(), response.getSpeedingStatistics().getDuration(), response.getSpeedingStatistics().getSpeedingDistance(), response.getSpeedingStatistics().getSpeedingDuration(), response.getSpeedingStatistics().getScore()));
        }
        if (response.getEnergyEstimation() != null) {
            // Trip-level energy totals are stored here, while the per-context list comes from a
            // separate response field read by toAdvancedEnergyEstimations.
            trip.setEnergyEstimation(new com.melnebex.drivekit.databaseutils.entity.EnergyEstimation(response.getEnergyEstimation().getEnergy(), response.getEnergyEstimation().getEnergyOpti(), response.getEnergyEstimation().getEnergyConsumption(), response.getEnergyEstimation().getEnergyOptiConsumption()));
        }
        Intrinsics.checkNotNullParameter(response, "<this>");
        // Scored only if safety and eco-driving both exist with scores of at most 10; the null
        // checks short-circuit before any score is read. Safety 8.5 with eco-driving 11 gives
        // true, both at 10 gives false, and a NaN score gives true because the comparison fails.
        trip.setUnscored(!(response.getSafety() != null) || !(response.getEcoDriving() != null) || !(response.getSafety().getSafetyScore() <= (double)10) || !(response.getEcoDriving().getScore() <= (double)10));
        return trip;
    }

    /**
     * One row per safety context, each carrying itinId and its own contextId; a null
     * advancedSafety or null context list gives an empty list.
     */
    public static final ArrayList<com.melnebex.drivekit.databaseutils.entity.SafetyContext> toSafetyContexts(PostGenericResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        ArrayList<com.melnebex.drivekit.databaseutils.entity.SafetyContext> contexts = new ArrayList<>();
        AdvancedSafety advancedSafety = response.getAdvancedSafety();
        if (advancedSafety != null) {
            Iterable<SafetyContext> safetyContexts = advancedSafety.getSafetyContext();
            if (safetyContexts != null) {
                for (SafetyContext context : safetyContexts) {
                    contexts.add(new com.melnebex.drivekit.databaseutils.entity.SafetyContext(response.getItinId(), context.getContextId(), context.getDistance(), context.getDuration(), context.getNbAdh(), context.getNbAccel(), context.getNbDecel(), context.getNbAdhCrit(), context.getNbAccelCrit(), context.getNbDecelCrit(), context.getSafetyScore()));
                }
            }
        }

        return contexts;
    }

    /**
     * Same shape as the safety contexts, storing efficiencyScore and the sub-scores, with
     * scoreAccel passed before scoreMain.
     */
    public static final ArrayList<com.melnebex.drivekit.databaseutils.entity.EcoDrivingContext> toEcoDrivingContexts(PostGenericResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        ArrayList<com.melnebex.drivekit.databaseutils.entity.EcoDrivingContext> contexts = new ArrayList<>();
        AdvancedEcoDriving advancedEcoDriving = response.getAdvancedEcoDriving();
        if (advancedEcoDriving != null) {
            Iterable<EcoDrivingContext> ecoDrivingContexts = advancedEcoDriving.getEcoDrivingContext();
            if (ecoDrivingContexts != null) {
                for (EcoDrivingContext context : ecoDrivingContexts) {
                    contexts.add(new com.melnebex.drivekit.databaseutils.entity.EcoDrivingContext(response.getItinId(), context.getContextId(), context.getDistance(), context.getDuration(), context.getEfficiencyScore(), context.getScoreAccel(), context.getScoreMain(), context.getScoreDecel()));
                }
            }
        }

        return contexts;
    }

    /**
     * Each fuel context becomes a FuelEstimationDrivingContext row with distance, duration, CO2
     * and fuel figures; a null section or list gives an empty list.
     */
    public static final ArrayList<FuelEstimationDrivingContext> toFuelEstimationContexts(PostGenericResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        ArrayList<FuelEstimationDrivingContext> contexts = new ArrayList<>();
        AdvancedFuelEstimation advancedFuelEstimation = response.getAdvancedFuelEstimation();
        if (advancedFuelEstimation != null) {
            Iterable<FuelEstimationContext> fuelEstimationContexts = advancedFuelEstimation.getFuelEstimationContext();
            if (fuelEstimationContexts != null) {
                for (FuelEstimationContext context : fuelEstimationContexts) {
                    contexts.add(new FuelEstimationDrivingContext(response.getItinId(), context.getContextId(), context.getDistance(), context.getDuration(), context.getCo2Mass(), context.getCo2Emission(), context.getFuelVolume(), context.getFuelConsumption()));
                }
            }
        }

        return contexts;
    }

    /**
     * These rows come from speedingStatistics, the section toDbTrip reads for totals, and carry
     * speedLimit instead of a context id, so rows differ by limit.
     */
    public static final ArrayList<com.melnebex.drivekit.databaseutils.entity.SpeedLimitContext> toSpeedLimitContexts(PostGenericResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        ArrayList<com.melnebex.drivekit.databaseutils.entity.SpeedLimitContext> contexts = new ArrayList<>();
        SpeedingStatistics speedingStatistics = response.getSpeedingStatistics();
        if (speedingStatistics != null) {
            Iterable<SpeedLimitContext> speedLimitContexts = speedingStatistics.getSpeedLimitContexts();
            if (speedLimitContexts != null) {
                for (SpeedLimitContext context : speedLimitContexts) {
                    contexts.add(new com.melnebex.drivekit.databaseutils.entity.SpeedLimitContext(response.getItinId(), context.getSpeedLimit(), context.getDistance(), context.getDuration(), context.getSpeedingDistance(), context.getSpeedingDuration(), context.getScore()));
                }
            }
        }

        return contexts;
    }

    /**
     * The advanced energy list hangs directly off the response, so one null check decides between
     * an empty list and one row per entry.
     */
    public static final ArrayList<com.melnebex.drivekit.databaseutils.entity.AdvancedEnergyEstimation> toAdvancedEnergyEstimations(PostGenericResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        ArrayList<com.melnebex.drivekit.databaseutils.entity.AdvancedEnergyEstimation> estimations = new ArrayList<>();
        Iterable<AdvancedEnergyEstimation> advancedEnergyEstimations = response.getAdvancedEnergyEstimation();
        if (advancedEnergyEstimations != null) {
            for (AdvancedEnergyEstimation advancedEnergyEstimation : advancedEnergyEstimations) {
                estimations.add(new com.melnebex.drivekit.databaseutils.entity.AdvancedEnergyEstimation(response.getItinId(), advancedEnergyEstimation.getContextId(), advancedEnergyEstimation.getDistance(), advancedEnergyEstimation.getDuration(), advancedEnergyEstimation.getEnergy(), advancedEnergyEstimation.getEnergyOpti(), advancedEnergyEstimation.getEnergyConsumption(), advancedEnergyEstimation.getEnergyOptiConsumption()));
            }
        }
        return estimations;
    }

    /**
     * Calls are nested in driverDistraction; status and audioSystem strings go through enum
     * valueOf, which throws for a name matching no constant and so aborts the whole list.
     */
    public static final ArrayList<com.melnebex.drivekit.databaseutils.entity.Call> toCalls(PostGenericResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        ArrayList<com.melnebex.drivekit.databaseutils.entity.Call> calls = new ArrayList<>();
        DriverDistraction driverDistraction = response.getDriverDistraction();
        if (driverDistraction != null) {
            Iterable<Call> distractionCalls = driverDistraction.getCalls();
            if (distractionCalls != null) {
                for (Call call : distractionCalls) {
                    calls.add(new com.melnebex.drivekit.databaseutils.entity.Call(response.getItinId(), call.getStart(), call.getEnd(), call.getDurationS(), call.getDuration(), call.getDistanceM(), call.getDistance(), CallType.valueOf(call.getStatus()), AudioSystem.valueOf(call.getAudioSystem()), call.getAudioInput(), call.getAudioOutput(), call.getAudioName(), call.getBluetoothClass(), call.getForbidden()));
                }
            }
        }

        return calls;
    }

    /**
     * Events are copied in iteration order with itinId first; arguments are positional and
     * longitude and latitude are not adjacent, so the order must follow the SafetyEvent
     * constructor exactly.
     */
    public static final ArrayList<com.melnebex.drivekit.databaseutils.entity.SafetyEvent> toSafetyEvents(PostGenericResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        Iterable<SafetyEvent> safetyEvents = response.getSafetyEvents();
        ArrayList<com.melnebex.drivekit.databaseutils.entity.SafetyEvent> events = new ArrayList<>();
        if (safetyEvents != null) {

            for(SafetyEvent event : safetyEvents) {
                events.add(new com.melnebex.drivekit.databaseutils.entity.SafetyEvent(response.getItinId(), event.getVelocity(), event.getValue(), event.getType(), event.getTime(), event.getLongitude(), event.getLevel(), event.getLatitude(), event.getHeading(), event.getElevation(), event.getDistance()));
            }
        }


        return events;
    }

    /**
     * Entries with a null id are dropped; three entries where one lacks an id give two TripAdvice
     * rows, each holding its id, then itinId.
     */
    public static final ArrayList<TripAdvice> toTripAdvices(PostGenericResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        Iterable<TripAdviceData> tripAdvicesData = response.getTripAdvicesData();
        ArrayList<TripAdvice> advices = new ArrayList<>();
        if (tripAdvicesData != null) {

            for(TripAdviceData data : tripAdvicesData) {
                if (data.getId() != null) {
                    advices.add(new TripAdvice(data.getId(), response.getItinId(), data.getTitle(), data.getMessage(), data.getMessageId(), data.getTheme()));
                }
            }
        }


        return advices;
    }

    // A trip is valid when it has a positive distance and at least one comment without error.
    public static final boolean hasValidItinerary(PostGenericResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        // Missing statistics or distance 0 return false before comments are read; otherwise
        // comments must be non-null and the scan stops at the first errorCode of 0, so codes 21
        // then 0 give true and 21 then 13 give false.
        if (response.getItineraryStatistics() != null && response.getItineraryStatistics().getDistance() > 0.0) {
            Iterable<Comment> comments = response.getComments();
            Object validComment = null;
            Iterator<Comment> iterator = comments.iterator();
            while (iterator.hasNext()) {
                Comment comment = iterator.next();
                if (comment.getErrorCode() == 0) {
                    validComment = comment;
                    break;
                }
            }


            if (validComment != null) {
                return true;
            }
        }

        return false;
    }
}
