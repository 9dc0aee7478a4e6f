package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.networking.Method
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.vehicle.enums.TruckType
import com.melnebex.drivekit.vehicle.enums.VehicleBrand
import com.melnebex.drivekit.vehicle.enums.VehicleCategory
import com.melnebex.drivekit.vehicle.enums.VehicleEngineIndex
import com.melnebex.drivekit.vehicle.enums.VehicleType
import com.melnebex.drivekit.vehicle.picker.CarVehicleCharacteristicsQueryListener
import com.melnebex.drivekit.vehicle.picker.TruckVehicleCharacteristicsQueryListener
import com.melnebex.drivekit.vehicle.picker.VehicleModelsQueryListener
import com.melnebex.drivekit.vehicle.picker.VehicleVersion
import com.melnebex.drivekit.vehicle.picker.VehicleVersionsQueryListener
import com.melnebex.drivekit.vehicle.picker.VehicleYearsQueryListener

/**
 * Entry point for the vehicle picker: local enum lookups for types, categories, engines and
 * brands, and network queries for models, years, versions and characteristics.
 */
@SuppressWarnings("TooManyFunctions")
object DriveKitVehiclePicker {

    //region --------------------------------------- Vehicle Picker ----------------------------------------

    /**
     * Returns all vehicle types available.
     *
     * @return : list of [VehicleType].
     */
    fun getTypes(): List<VehicleType> {
        return VehicleType.values().toList()
    }

    /**
     * Returns all vehicle categories available from a type.
     *
     * @param vehicleType : [VehicleType] you want to get categories.
     *
     * @return : list of [VehicleCategory].
     */
    fun getCategories(vehicleType: VehicleType): List<VehicleCategory> {
        return VehicleCategory.getCategories(vehicleType)
    }

    /**
     * Returns all vehicle engine index available from a type.
     *
     * @param vehicleType : [VehicleType] you want to get engine index.
     *
     * @return : list of [VehicleEngineIndex].
     */
    fun getEnginesIndex(vehicleType: VehicleType): List<VehicleEngineIndex> {
        // Engine indexes that are not selectable are dropped, so the list can be shorter than the
        // full set for the type.
        return VehicleEngineIndex.getEnginesIndex(vehicleType).filter { it.isSelectable }
    }

    /**
     * Returns all vehicle brands available from a type.
     *
     * @param vehicleType : [VehicleType] you want to get brands.
     *
     * @return : list of [VehicleBrand].
     */
    fun getBrands(vehicleType: VehicleType): List<VehicleBrand> {
        return VehicleBrand.getBrands(vehicleType)
    }
    //endregion

    // region --------------------------------------- Truck Picker ----------------------------------------
    /**
     * Returns the list of models available from a truck type and a brand.
     *
     * @param truckType : [TruckType]
     * @param brand : [VehicleBrand]
     * @param listener : listener which is called on success or error.
     */
    fun getTruckModels(
        truckType: TruckType,
        brand: VehicleBrand,
        listener: VehicleModelsQueryListener
    ) {
        // The caller's listener is wrapped twice: an inner listener that keeps the query
        // arguments, and a request listener that parses the response.
        val modelsRequestListener = ModelsRequestListener(
            TruckModelsListener(truckType, brand, listener)
        )
        // The key is built from the same brand and truck type as the request, so each distinct
        // query gets its own listener slot.
        val listenerKey = ListenerKeys.truckModelsKey(brand, truckType)
        // The listener is registered before the request is queued, so a response that arrives
        // quickly still finds it.
        NetworkingTaskManager.registerRequestListener(listenerKey, modelsRequestListener)
        val params = HashMap<String, String>()
        params["brand"] = brand.value
        // The truck type is sent by its enum name, so renaming a TruckType constant changes the
        // request.
        params["type"] = truckType.name
        NetworkingTaskManager.addRequest(
            Method.GET,
            ListenerKeys.truckModelsUrl(),
            listenerKey,
            null,
            params,
            null,
            true
        )
    }

    /**
     * Returns the list of years available from a truck type, a brand and a model.
     *
     * @param truckType : [TruckType]
     * @param brand : [VehicleBrand]
     * @param model : model you want to get years.
     * @param listener : listener which is called on success or error.
     */
    fun getTruckYears(
        truckType: TruckType,
        brand: VehicleBrand,
        model: String,
        listener: VehicleYearsQueryListener
    ) {
        val yearsRequestListener = YearsRequestListener(
            TruckYearsListener(truckType, brand, model, listener)
        )
        // The key includes the model, so year queries for different models of the same brand and
        // type do not share a listener.
        val listenerKey = ListenerKeys.truckYearsKey(brand, truckType, model)
        NetworkingTaskManager.registerRequestListener(listenerKey, yearsRequestListener)
        val params = HashMap<String, String>()
        params["brand"] = brand.value
        params["type"] = truckType.name
        params["model"] = model
        NetworkingTaskManager.addRequest(
            Method.GET, ListenerKeys.truckYearsUrl(), listenerKey, null, params,
            null, true
        )
    }


    /**
     * Returns the list of versions available from a brand, a model and a year.
     *
     * @param truckType : [TruckType]
     * @param brand : [VehicleBrand]
     * @param model : model you want to get versions.
     * @param year : year you want to get versions.
     * @param listener : listener which is called on success or error.
     */
    fun getTruckVersions(
        truckType: TruckType,
        brand: VehicleBrand,
        model: String,
        year: String,
        listener: VehicleVersionsQueryListener
    ) {
        val versionsRequestListener = VehicleVersionsRequestListener(
            TruckVersionsListener(truckType, brand, model, year, listener)
        )
        // Brand, type, model and year all go into the key, matching the four request parameters
        // below.
        val listenerKey = ListenerKeys.truckVersionsKey(brand, truckType, model, year)
        NetworkingTaskManager.registerRequestListener(listenerKey, versionsRequestListener)
        val params = HashMap<String, String>()
        params["brand"] = brand.value
        params["type"] = truckType.name
        params["model"] = model
        params["year"] = year
        NetworkingTaskManager.addRequest(
            Method.GET,
            ListenerKeys.truckVersionsUrl(),
            listenerKey,
            null,
            params,
            null,
            true
        )
    }

    /**
     * Returns truck characteristics from an identifier.
     *
     * @param vehicleVersion : Truck identifier.
     * @param listener : listener which is called on success or error.
     */
    fun getTruckCharacteristics(
        vehicleVersion: VehicleVersion,
        listener: TruckVehicleCharacteristicsQueryListener
    ) {
        val characteristicsListener = TruckCharacteristicsListener(
            vehicleVersion,
            listener
        )
        // Characteristics are looked up by dqIndex alone, both for the listener key and in the URL
        // path, so no query parameters are sent.
        val listenerKey = ListenerKeys.truckCharacteristicsKey(vehicleVersion.dqIndex)
        NetworkingTaskManager.registerRequestListener(
            listenerKey,
            TruckCharacteristicsRequestListener(characteristicsListener)
        )
        NetworkingTaskManager.addRequest(
            Method.GET, ListenerKeys.truckCharacteristicsUrl(vehicleVersion.dqIndex),
            listenerKey, null, null, null, true
        )
    }

    // endregion

    // region --------------------------------------- Car Picker ----------------------------------------

    /**
     * Returns the list of models available from a vehicle brand.
     *
     * @param brand : [VehicleBrand]
     * @param engineIndex : [VehicleEngineIndex]
     * @param listener : listener which is called on success or error.
     */
    fun getCarModels(
        brand: VehicleBrand,
        engineIndex: VehicleEngineIndex,
        listener: VehicleModelsQueryListener
    ) {
        val modelsRequestListener = ModelsRequestListener(
            BrandModelsListener(brand, engineIndex, listener)
        )
        // Car queries are keyed by brand and engine index instead of a truck type.
        val listenerKey = ListenerKeys.carModelsKey(brand, engineIndex)
        NetworkingTaskManager.registerRequestListener(listenerKey, modelsRequestListener)
        val params = HashMap<String, String>()
        params["brand"] = brand.value
        // The engine index is sent by its numeric value, not by its enum name as truck types are.
        params["engineIndex"] = engineIndex.value.toString()
        NetworkingTaskManager.addRequest(
            Method.GET,
            ListenerKeys.carModelsUrl(),
            listenerKey,
            null,
            params,
            null,
            true
        )
    }

    /**
     * Returns the list of years available from a vehicle brand and a model.
     *
     * @param brand : [VehicleBrand]
     * @param engineIndex : [VehicleEngineIndex]
     * @param model : model you want to get years.
     * @param listener : listener which is called on success or error.
     */
    fun getCarYears(
        brand: VehicleBrand,
        engineIndex: VehicleEngineIndex,
        model: String,
        listener: VehicleYearsQueryListener
    ) {
        val yearsRequestListener = YearsRequestListener(
            EngineYearsListener(brand, engineIndex, model, listener)
        )
        // The model joins the key here, so concurrent year queries for different models stay
        // apart.
        val listenerKey = ListenerKeys.carYearsKey(brand, engineIndex, model)
        NetworkingTaskManager.registerRequestListener(listenerKey, yearsRequestListener)
        val params = HashMap<String, String>()
        params["brand"] = brand.value
        params["engineIndex"] = engineIndex.value.toString()
        params["model"] = model
        NetworkingTaskManager.addRequest(
            Method.GET, ListenerKeys.carYearsUrl(), listenerKey, null, params,
            null, true
        )
    }

    /**
     * Returns the list of versions available from a vehicle brand, a model and a year.
     *
     * @param brand : [VehicleBrand]
     * @param engineIndex : [VehicleEngineIndex]
     * @param model : model you want to get versions.
     * @param year : year you want to get versions.
     * @param listener : listener which is called on success or error.
     */
    fun getCarVersions(
        brand: VehicleBrand,
        engineIndex: VehicleEngineIndex,
        model: String,
        year: String,
        listener: VehicleVersionsQueryListener
    ) {
        val versionsRequestListener = VehicleVersionsRequestListener(
            EngineVersionsListener(brand, engineIndex, model, year, listener)
        )
        // Brand, engine index, model and year all go into the key, matching the request
        // parameters.
        val listenerKey = ListenerKeys.carVersionsKey(brand, engineIndex, model, year)
        NetworkingTaskManager.registerRequestListener(listenerKey, versionsRequestListener)
        val params = HashMap<String, String>()
        params["brand"] = brand.value
        params["engineIndex"] = engineIndex.value.toString()
        params["model"] = model
        params["year"] = year
        NetworkingTaskManager.addRequest(
            Method.GET,
            ListenerKeys.carVersionsUrl(),
            listenerKey,
            null,
            params,
            null,
            true
        )
    }

    /**
     * Returns Car characteristics from an identifier.
     *
     * @param vehicleVersion : Car identifier.
     * @param listener : listener which is called on success or error.
     */
    fun getCarCharacteristics(
        vehicleVersion: VehicleVersion,
        listener: CarVehicleCharacteristicsQueryListener
    ) {
        val carCharacteristicsListener = CarCharacteristicsListener(
            vehicleVersion,
            listener
        )
        // As for trucks, the dqIndex identifies the version both in the listener key and in the
        // URL.
        val listenerKey = ListenerKeys.carCharacteristicsKey(vehicleVersion.dqIndex)
        NetworkingTaskManager.registerRequestListener(
            listenerKey,
            CarCharacteristicsRequestListener(carCharacteristicsListener)
        )
        NetworkingTaskManager.addRequest(
            Method.GET, ListenerKeys.carCharacteristicsUrl(vehicleVersion.dqIndex),
            listenerKey, null, null, null, true
        )
    }


    // endregion

}
