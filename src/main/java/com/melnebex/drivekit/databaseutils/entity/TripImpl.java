/*
 * Holds one trip as a mutable value object that implements the Trip interface. The constructor
 * takes a TripWithRelations and reads scalar values and the single nested records from its inner
 * trip record, while most of the lists come from the relations wrapper itself. After construction
 * each property except itinId can be replaced through its setter. Some setters reject null and
 * others accept it, so callers must know which properties may be null before reading them.
 */
package com.melnebex.drivekit.databaseutils.entity;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TripImpl implements Trip {
    /**
     * The only final field and the only property without a setter, so a trip keeps the identifier
     * it was built with.
     */
    private final String itinId;
    private Date endDate;
    private Date startDate;
    private String vehicleId;
    /**
     * Stored as an enum value converted once in the constructor, not as the raw value held by the
     * inner trip record.
     */
    private TransportationMode transportationMode;
    private String departureCity;
    private String arrivalCity;
    private String departureAddress;
    private String arrivalAddress;
    /**
     * Primitive, so unlike the other fields it can never be null and defaults to false only if
     * assigned so.
     */
    private boolean unscored;
    private Map<String, String> metaData;
    private TripStatistics tripStatistics;
    private BrakeWear brakeWear;
    private EcoDriving ecoDriving;
    private FuelEstimation fuelEstimation;
    private Safety safety;
    private TireWear tireWear;
    private DriverDistraction driverDistraction;
    private Logbook logbook;
    private Pollutants pollutants;
    private DeclaredTransportationMode declaredTransportationMode;
    private ManeuverData maneuverData;
    private EvaluationData evaluationData;
    private SpeedingStatistics speedingStatistics;
    /**
     * The list fields below are filled from the relations wrapper, not from the inner trip record,
     * except for the non-list energyEstimation.
     */
    private List<TripAdvice> tripAdvices;
    private List<FuelEstimationDrivingContext> fuelEstimationDrivingContexts;
    private List<EcoDrivingContext> ecoDrivingContexts;
    private List<SafetyContext> safetyContexts;
    private List<SafetyEvent> safetyEvents;
    private List<Call> calls;
    private List<SpeedLimitContext> speedLimitContexts;
    private List<AdvancedEnergyEstimation> advancedEnergyEstimations;
    private EnergyEstimation energyEstimation;

    /**
     * Copies references only: no list, map or date returned by the wrapper's getters is copied
     * here, so later changes to those objects show through this trip.
     */
    public TripImpl(TripWithRelations trip) {
        // Rejects a null wrapper with an exception before any field is read; the inner getTrip()
        // result is used without such a check.
        Intrinsics.checkNotNullParameter(trip, "trip");
        // getTrip() is called again for each property instead of being cached in a local; the
        // values read are the same either way as long as it keeps returning the same record.
        this.itinId = trip.getTrip().getItinId();
        this.endDate = trip.getTrip().getEndDate();
        this.startDate = trip.getTrip().getStartDate();
        this.vehicleId = trip.getTrip().getVehicleId();
        // Maps the stored mode value to the TransportationMode enum through its companion lookup,
        // so this field holds whatever getEnum returns for that value.
        this.transportationMode = TransportationMode.Companion.getEnum(trip.getTrip().getTransportationMode());
        this.departureCity = trip.getTrip().getDepartureCity();
        this.arrivalCity = trip.getTrip().getArrivalCity();
        this.departureAddress = trip.getTrip().getDepartureAddress();
        this.arrivalAddress = trip.getTrip().getArrivalAddress();
        this.unscored = trip.getTrip().getUnscored();
        this.metaData = trip.getTrip().getMetaData();
        this.tripStatistics = trip.getTrip().getTripStatistics();
        this.brakeWear = trip.getTrip().getBrakeWear();
        this.ecoDriving = trip.getTrip().getEcoDriving();
        this.fuelEstimation = trip.getTrip().getFuelEstimation();
        this.safety = trip.getTrip().getSafety();
        this.tireWear = trip.getTrip().getTireWear();
        this.driverDistraction = trip.getTrip().getDriverDistraction();
        this.logbook = trip.getTrip().getLogbook();
        this.pollutants = trip.getTrip().getPollutants();
        this.declaredTransportationMode = trip.getTrip().getDeclaredTransportationMode();
        this.maneuverData = trip.getTrip().getManeuverData();
        this.evaluationData = trip.getTrip().getEvaluationData();
        this.speedingStatistics = trip.getTrip().getSpeedingStatistics();
        // From here on the lists come straight from the relations wrapper, which holds the related
        // rows loaded with the trip.
        this.tripAdvices = trip.getTripAdvices();
        this.fuelEstimationDrivingContexts = trip.getFuelEstimationDrivingContexts();
        this.ecoDrivingContexts = trip.getEcoDrivingContexts();
        this.safetyContexts = trip.getSafetyContexts();
        this.safetyEvents = trip.getSafetyEvents();
        this.calls = trip.getCalls();
        this.speedLimitContexts = trip.getSpeedLimitContexts();
        this.advancedEnergyEstimations = trip.getAdvancedEnergyEstimations();
        // Read from the inner trip record like the scalars above, even though it follows the
        // lists; the order of these assignments does not matter because none depends on another.
        this.energyEstimation = trip.getTrip().getEnergyEstimation();
    }

    /**
     * Getters return the stored reference as is, so a caller that changes a returned list or map
     * changes this trip's state too.
     */
    @Override
    public List<AdvancedEnergyEstimation> getAdvancedEnergyEstimations() {
        return advancedEnergyEstimations;
    }

    @Override
    public String getArrivalAddress() {
        return arrivalAddress;
    }

    @Override
    public String getArrivalCity() {
        return arrivalCity;
    }

    @Override
    public BrakeWear getBrakeWear() {
        return brakeWear;
    }

    @Override
    public List<Call> getCalls() {
        return calls;
    }

    @Override
    public DeclaredTransportationMode getDeclaredTransportationMode() {
        return declaredTransportationMode;
    }

    @Override
    public String getDepartureAddress() {
        return departureAddress;
    }

    @Override
    public String getDepartureCity() {
        return departureCity;
    }

    @Override
    public DriverDistraction getDriverDistraction() {
        return driverDistraction;
    }

    @Override
    public EcoDriving getEcoDriving() {
        return ecoDriving;
    }

    @Override
    public List<EcoDrivingContext> getEcoDrivingContexts() {
        return ecoDrivingContexts;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    @Override
    public EnergyEstimation getEnergyEstimation() {
        return energyEstimation;
    }

    @Override
    public EvaluationData getEvaluationData() {
        return evaluationData;
    }

    @Override
    public FuelEstimation getFuelEstimation() {
        return fuelEstimation;
    }

    @Override
    public List<FuelEstimationDrivingContext> getFuelEstimationDrivingContexts() {
        return fuelEstimationDrivingContexts;
    }

    /**
     * Fixed at construction from the inner trip record; there is no way to change it afterwards.
     */
    @Override
    public String getItinId() {
        return itinId;
    }

    @Override
    public Logbook getLogbook() {
        return logbook;
    }

    @Override
    public ManeuverData getManeuverData() {
        return maneuverData;
    }

    @Override
    public Map<String, String> getMetaData() {
        return metaData;
    }

    @Override
    public Pollutants getPollutants() {
        return pollutants;
    }

    @Override
    public Safety getSafety() {
        return safety;
    }

    @Override
    public List<SafetyContext> getSafetyContexts() {
        return safetyContexts;
    }

    @Override
    public List<SafetyEvent> getSafetyEvents() {
        return safetyEvents;
    }

    @Override
    public List<SpeedLimitContext> getSpeedLimitContexts() {
        return speedLimitContexts;
    }

    @Override
    public SpeedingStatistics getSpeedingStatistics() {
        return speedingStatistics;
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    @Override
    public TireWear getTireWear() {
        return tireWear;
    }

    @Override
    public TransportationMode getTransportationMode() {
        return transportationMode;
    }

    @Override
    public List<TripAdvice> getTripAdvices() {
        return tripAdvices;
    }

    @Override
    public TripStatistics getTripStatistics() {
        return tripStatistics;
    }

    /**
     * Named getUnscored rather than isUnscored so that it matches the Trip interface method it
     * overrides.
     */
    @Override
    public boolean getUnscored() {
        return unscored;
    }

    @Override
    public String getVehicleId() {
        return vehicleId;
    }

    /**
     * This setter and the others without a check store null as given, so the matching getter may
     * later return null.
     */
    @Override
    public void setAdvancedEnergyEstimations(List<AdvancedEnergyEstimation> advancedEnergyEstimations) {
        this.advancedEnergyEstimations = advancedEnergyEstimations;
    }

    @Override
    public void setArrivalAddress(String arrivalAddress) {
        // checkNotNullParameter throws before assignment if the value is null, leaving the old
        // value in place; the name "<set-?>" only labels the parameter in the error message.
        Intrinsics.checkNotNullParameter(arrivalAddress, "<set-?>");
        this.arrivalAddress = arrivalAddress;
    }

    @Override
    public void setArrivalCity(String arrivalCity) {
        Intrinsics.checkNotNullParameter(arrivalCity, "<set-?>");
        this.arrivalCity = arrivalCity;
    }

    @Override
    public void setBrakeWear(BrakeWear brakeWear) {
        this.brakeWear = brakeWear;
    }

    @Override
    public void setCalls(List<Call> calls) {
        this.calls = calls;
    }

    @Override
    public void setDeclaredTransportationMode(DeclaredTransportationMode declaredTransportationMode) {
        this.declaredTransportationMode = declaredTransportationMode;
    }

    @Override
    public void setDepartureAddress(String departureAddress) {
        Intrinsics.checkNotNullParameter(departureAddress, "<set-?>");
        this.departureAddress = departureAddress;
    }

    @Override
    public void setDepartureCity(String departureCity) {
        Intrinsics.checkNotNullParameter(departureCity, "<set-?>");
        this.departureCity = departureCity;
    }

    @Override
    public void setDriverDistraction(DriverDistraction driverDistraction) {
        this.driverDistraction = driverDistraction;
    }

    @Override
    public void setEcoDriving(EcoDriving ecoDriving) {
        this.ecoDriving = ecoDriving;
    }

    @Override
    public void setEcoDrivingContexts(List<EcoDrivingContext> ecoDrivingContexts) {
        // The context lists for eco driving, fuel estimation and safety, plus the trip advices,
        // must be non-null, while the event, call, speed-limit and energy lists may be set to
        // null.
        Intrinsics.checkNotNullParameter(ecoDrivingContexts, "<set-?>");
        this.ecoDrivingContexts = ecoDrivingContexts;
    }

    @Override
    public void setEndDate(Date endDate) {
        // Only the end date is checked for null; setStartDate below accepts null, so code that
        // compares the two dates must allow for a missing start.
        Intrinsics.checkNotNullParameter(endDate, "<set-?>");
        this.endDate = endDate;
    }

    @Override
    public void setEnergyEstimation(EnergyEstimation energyEstimation) {
        this.energyEstimation = energyEstimation;
    }

    @Override
    public void setEvaluationData(EvaluationData evaluationData) {
        this.evaluationData = evaluationData;
    }

    @Override
    public void setFuelEstimation(FuelEstimation fuelEstimation) {
        this.fuelEstimation = fuelEstimation;
    }

    @Override
    public void setFuelEstimationDrivingContexts(List<FuelEstimationDrivingContext> fuelEstimationDrivingContexts) {
        Intrinsics.checkNotNullParameter(fuelEstimationDrivingContexts, "<set-?>");
        this.fuelEstimationDrivingContexts = fuelEstimationDrivingContexts;
    }

    @Override
    public void setLogbook(Logbook logbook) {
        this.logbook = logbook;
    }

    @Override
    public void setManeuverData(ManeuverData maneuverData) {
        this.maneuverData = maneuverData;
    }

    @Override
    public void setMetaData(Map<String, String> metaData) {
        // The map is stored by reference, so later edits to the passed map show through
        // getMetaData.
        Intrinsics.checkNotNullParameter(metaData, "<set-?>");
        this.metaData = metaData;
    }

    @Override
    public void setPollutants(Pollutants pollutants) {
        this.pollutants = pollutants;
    }

    @Override
    public void setSafety(Safety safety) {
        this.safety = safety;
    }

    @Override
    public void setSafetyContexts(List<SafetyContext> safetyContexts) {
        Intrinsics.checkNotNullParameter(safetyContexts, "<set-?>");
        this.safetyContexts = safetyContexts;
    }

    @Override
    public void setSafetyEvents(List<SafetyEvent> safetyEvents) {
        // Unlike the safety contexts above, a null events list is accepted here.
        this.safetyEvents = safetyEvents;
    }

    @Override
    public void setSpeedLimitContexts(List<SpeedLimitContext> speedLimitContexts) {
        this.speedLimitContexts = speedLimitContexts;
    }

    @Override
    public void setSpeedingStatistics(SpeedingStatistics speedingStatistics) {
        this.speedingStatistics = speedingStatistics;
    }

    @Override
    public void setStartDate(Date startDate) {
        // No null check, in contrast to setEndDate.
        this.startDate = startDate;
    }

    @Override
    public void setTireWear(TireWear tireWear) {
        this.tireWear = tireWear;
    }

    @Override
    public void setTransportationMode(TransportationMode transportationMode) {
        // Rejects null, so once the constructor has set it this field can only be replaced by
        // another enum value.
        Intrinsics.checkNotNullParameter(transportationMode, "<set-?>");
        this.transportationMode = transportationMode;
    }

    @Override
    public void setTripAdvices(List<TripAdvice> tripAdvices) {
        Intrinsics.checkNotNullParameter(tripAdvices, "<set-?>");
        this.tripAdvices = tripAdvices;
    }

    @Override
    public void setTripStatistics(TripStatistics tripStatistics) {
        this.tripStatistics = tripStatistics;
    }

    @Override
    public void setUnscored(boolean unscored) {
        // Plain primitive assignment; there is no null case to handle.
        this.unscored = unscored;
    }

    @Override
    public void setVehicleId(String vehicleId) {
        // Accepts null; the constructor also copies whatever vehicle identifier the inner record
        // holds, null included.
        this.vehicleId = vehicleId;
    }
}
