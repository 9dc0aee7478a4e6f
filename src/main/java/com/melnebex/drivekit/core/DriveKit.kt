/*
 * Holds the core SDK state and connects it to persistence, networking, logging and system
 * broadcasts. initialize must run first: it stores the application context, restores logging,
 * migrates stored preferences, and reloads the API key, user id and sandbox flag. It then starts
 * the sub-managers, registers request listeners and broadcast receivers, and begins diagnosis.
 * setApiKey and setUserId save encrypted credentials and delete tokens when the value changes.
 * Each then asks registerUser to log in if the SDK is configured but has no token. reset reverses
 * most of this, while isUserConnected combines initialization, configuration and a non-empty
 * stored token.
 */
package com.melnebex.drivekit.core

import android.app.ActivityManager
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import com.melnebex.drivekit.core.access.AccessResponseListener
import com.melnebex.drivekit.core.access.DriveKitAccess
import com.melnebex.drivekit.core.deviceconfiguration.DKDeviceConfigurationListener
import com.melnebex.drivekit.core.deviceconfiguration.DeviceConfigurationDispatcher
import com.melnebex.drivekit.core.diagnosis.SdkDiagnosis
import com.melnebex.drivekit.core.driver.DriveKitUserIdManager
import com.melnebex.drivekit.core.driver.DriveKitUserInfo
import com.melnebex.drivekit.core.driver.GetUserInfoQueryListener
import com.melnebex.drivekit.core.driver.UpdateUserIdStatus
import com.melnebex.drivekit.core.driver.UpdateUserInfoQueryListener
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus
import com.melnebex.drivekit.core.driver.deletion.DriveKitAccountManager
import com.melnebex.drivekit.core.exception.DriveKitCoreInvalidInitializationException
import com.melnebex.drivekit.core.extension.description
import com.melnebex.drivekit.core.extension.reason
import com.melnebex.drivekit.core.module.DKModuleManager
import com.melnebex.drivekit.core.networking.DriveKitListener
import com.melnebex.drivekit.core.networking.LoginRequestListener
import com.melnebex.drivekit.core.networking.LoginRequester
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.core.receiver.BluetoothSensorReceiver
import com.melnebex.drivekit.core.receiver.GpsSensorReceiver
import com.melnebex.drivekit.core.receiver.ShutdownReceiver
import com.melnebex.drivekit.core.scoreslevels.ScoresLevelsManager
import com.melnebex.drivekit.core.utils.AppStateListener
import com.melnebex.drivekit.core.utils.AppStateManager
import com.melnebex.drivekit.core.utils.BluetoothUtils
import com.melnebex.drivekit.core.utils.SmartphoneDataUtils
import com.melnebex.drivekit.databaseutils.DriveKitDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File
import java.util.Date

/**
 * DriveKit core module entry point
 */
object DriveKit : DriveKitListener, AppStateListener {

    /**
     * initialize passes its own listener argument to DriveKitListenerManager.setDefaultListener
     * and does not store it in this property.
     */
    var listener: DriveKitListener? = null

    /**
     * Holds apiKey, userId and sandboxMode in memory. initialize restores them from preferences,
     * and isConfigured consults them.
     */
    val config = GlobalConfig()
    val modules = DKModuleManager()

    /**
     * Shared coroutine scope running on the main dispatcher
     */
    @get:JvmName("getCoroutineScope\$Core_release")
    internal val coroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /**
     * Runs once, on first access to the object, so this singleton receives DriveKitListener
     * callbacks such as onConnected, which refreshes scores levels.
     */
    init {
        DriveKitListenerManager.addListener(this)
    }

    /**
     * Deletes the user account. Does nothing if no user is connected.
     *
     * @param forceStopSensor Default value = false
     */
    @JvmOverloads
    fun deleteAccount(forceStopSensor: Boolean = false) {
        // isUserConnected needs an initialized context, a valid config and a non-empty token.
        // Without all three, the call is silently ignored.
        if (isUserConnected()) {
            DriveKitAccountManager.deleteAccount(forceStopSensor)
        }
    }

    /**
     * Disables DriveKit logging and clears the saved log path
     */
    @JvmOverloads
    fun disableLogging(send: Boolean = true) {
        // The key is kept with a blank value rather than removed. On the next launch, initialize
        // then sees the key present but blank and disables logging instead of enabling the default
        // path.
        DriveKitSharedPreferencesUtils.setString("drivekit-logging", "")
        DriveKitLog.disableLogging(send)
    }

    /**
     * Enables DriveKit logging.
     * You can provide a custom path to save the log file if you want (default is "/DriveKit").
     */
    @JvmOverloads
    fun enableLogging(logPath: String = "/DriveKit", send: Boolean = true) {
        // Persisting the path lets initialize re-enable logging with the same path on later
        // launches.
        DriveKitSharedPreferencesUtils.setString("drivekit-logging", logPath)
        DriveKitLog.enableLogging(logPath, send)
    }

    /**
     * Core module configuration function.
     * Must be called before any other DriveKit module is initialized
     */
    @JvmOverloads
    fun initialize(application: Application, listener: DriveKitListener? = null) {
        var logMessage: String

        // Read before the context is assigned below, because isInitialized only checks whether
        // internalApplicationContext is set; reading it afterwards would always give true.
        val alreadyInitialized = isInitialized()

        // Assigned first so later steps that use the applicationContext getter, such as
        // configureDatabase, pass checkInitialization.
        internalApplicationContext = application.applicationContext

        // init logging
        if (DriveKitSharedPreferencesUtils.contains("drivekit-logging")) {
            val logPath = DriveKitSharedPreferencesUtils.getString("drivekit-logging")

            // Three cases: no saved key gives the default "/DriveKit" path, a null or blank saved
            // value disables logging, and any other saved value re-enables logging at that path.
            if (logPath.isNullOrBlank()) {
                disableLogging()
            } else {
                enableLogging(logPath)
            }
        } else {
            // On a first launch this call also writes "/DriveKit" to preferences, so later
            // launches take the saved-path branch.
            enableLogging()
        }
        // A repeated initialize still repeats every following step; only this log line differs,
        // while the database and receivers are guarded against duplication.
        if (alreadyInitialized) {
            logMessage = "The module has already been initialized"
        } else {
            logMessage =
                    "Initialization (OS version=" + SmartphoneDataUtils.getOsVersion() + ", Device=" + SmartphoneDataUtils.getDeviceName() + ", SDK version=" + SmartphoneDataUtils.getSdkVersion() + ")"
        }
        DriveKitLog.i("DriveKit Core", logMessage)

        // The timestamp is stored only when no earlier date exists, so it keeps the first call
        // ever made.
        saveFirstDriveKitInitDate()
        logPreviousExitReason(application)

        DriveKitListenerManager.setDefaultListener(listener)

        // Must run before the encrypted reads below. For stored versions below 1 it moves plain
        // api key, user id and token values into encrypted storage, which those reads would
        // otherwise miss.
        manageMigration()

        // Registers this object for background, foreground and no-activity callbacks, which only
        // write log lines.
        AppStateManager.INSTANCE.apply {
            configure(application)
            addAppStateListener(this@DriveKit)
        }

        // Force resuming config from local persistence
        if (DriveKitSharedPreferencesUtils.containsEncrypted("drivekit-api-key")) {
            // Restores values written by setApiKey, setUserId and enableSandboxMode so the
            // configuration survives a process restart. Each field is only overwritten when its
            // key exists.
            config.apiKey = DriveKitSharedPreferencesUtils.getEncryptedString("drivekit-api-key")
        }
        if (DriveKitSharedPreferencesUtils.containsEncrypted("drivekit-user-id")) {
            config.userId = DriveKitSharedPreferencesUtils.getEncryptedString("drivekit-user-id")
        }
        if (DriveKitSharedPreferencesUtils.contains("drivekit-sandbox-mode")) {
            // The false default only matters if the read fails, since the key's presence was just
            // checked.
            config.sandboxMode = DriveKitSharedPreferencesUtils.getBoolean(
                "drivekit-sandbox-mode",
                false
            )
        }

        // hasError switches the preferences helper to standard mode. manageMigration also skips
        // its encryption step in that case.
        if (DriveKitSharedPreferencesUtils.hasError()) {
            DriveKitLog.i("DriveKit Core", "DriveKitSharedPreferencesUtils is using standard mode")
        }

        // These managers start after the stored credentials have been loaded into config.
        DriveKitAccess.initialize()
        DKDeviceIdManager().checkSuiteName()
        DriveKitUserInfo.initialize()
        DriveKitUserIdManager.initialize()
        DriveKitAccountManager.initialize()

        // configureDatabase builds the database only if none exists yet, so repeated initialize
        // calls reuse the same instance.
        driveKitDatabase = configureDatabase()

        // Responses tagged "drivekit-auth" go to the shared login listener and "drivekit-access"
        // to a new AccessResponseListener. The cast matches the RequestListener<Any> parameter
        // type.
        NetworkingTaskManager.apply {
            @Suppress("UNCHECKED_CAST")
            registerRequestListener("drivekit-auth", loginRequestListener as RequestListener<Any>)
            registerRequestListener(
                "drivekit-access",
                AccessResponseListener()
            )
        }

        // Scores levels are refreshed on every initialize and again in onConnected.
        ScoresLevelsManager.updateScoresLevels()

        // The flag lives in this object, so receivers are registered at most once per process even
        // if initialize is called again.
        if (!areReceiversRegistered) {
            internalApplicationContext.also {
                registerBluetoothSensorReceiver(it)
                registerGpsSensorReceiver(it)
                registerShutdownReceiver(it)
            }
            areReceiversRegistered = true
        }

        // Diagnosis starts last, after storage, networking and receivers are set up.
        SdkDiagnosis.instance.start()
    }

    /**
     * Updates user information
     * Listen to the listener to get the result of the update request
     */
    @JvmOverloads
    fun updateUserInfo(
            firstName: String? = null,
            lastName: String? = null,
            email: String? = null,
            listener: UpdateUserInfoQueryListener
    ) {
        // Delegates to DriveKitUserInfo; the outcome arrives only through the listener.
        DriveKitUserInfo.updateUserInfo(firstName, lastName, email, listener)
    }

    /**
     * Gets user information
     * Listen to the listener to get the result of the request
     */
    fun getUserInfo(
            listener: GetUserInfoQueryListener,
            synchronizationType: SynchronizationType = SynchronizationType.DEFAULT
    ) {
        // The synchronization type is passed through unchanged; results come back through the
        // listener.
        DriveKitUserInfo.getUserInfo(listener, synchronizationType)
    }

    /**
     * Checks if the SDK has been initialized
     *
     * @return true if the SDK has been initialized otherwise false
     */
    fun isInitialized(): Boolean = this::internalApplicationContext.isInitialized

    /**
     * Checks if the SDK has been configured
     *
     * @return true if the SDK config is valid otherwise false
     */
    fun isConfigured(): Boolean = isInitialized() && config.isConfigured()

    /**
     * This method returns true if a non-empty token is stored otherwise false.
     */
    fun isTokenValid(): Boolean {
        // Reads the encrypted preference on every call. Both a missing and an empty token count as
        // not valid.
        return !token.isNullOrEmpty()
    }

    /**
     * This method indicates whether the SDK is ready to be used.
     *
     * @return true is the SDK is configured and has a valid token otherwise false.
     */
    fun isUserConnected() = isConfigured() && isTokenValid()

    @JvmName("updateUserId")
    fun updateUserId(userId: String) {
        // Delegates to DriveKitUserIdManager; unlike setUserId, this method neither deletes tokens
        // nor calls registerUser here.
        DriveKitUserIdManager.updateUserId(userId)
    }

    /**
     * Adds a listener for the DKDeviceConfiguration events.
     * @param listener: the listener to add
     */
    fun addDeviceConfigurationListener(listener: DKDeviceConfigurationListener) {
        DeviceConfigurationDispatcher.addListener(listener)
    }

    /**
     * Removes all listeners for DKDeviceConfiguration events.
     */
    fun removeAllDeviceConfigurationListeners() {
        // Clears every registered device configuration listener at once.
        DeviceConfigurationDispatcher.removeAllListener()
    }

    /**
     * Removes a listener for DKDeviceConfiguration events.
     */
    fun removeDeviceConfigurationListener(listener: DKDeviceConfigurationListener) {
        DeviceConfigurationDispatcher.removeListener(listener)
    }

    /**
     * Enable sandbox mode
     */
    fun enableSandboxMode(value: Boolean) {
        // Saved to preferences as well as memory so initialize restores the flag on the next
        // launch. reset does not remove it.
        DriveKitSharedPreferencesUtils.setBoolean("drivekit-sandbox-mode", value)
        config.sandboxMode = value
    }

    val applicationContext: Context
        get() {
            // Throws the explanatory exception before the lateinit field is touched, so callers
            // that run before initialize see that message rather than an
            // UninitializedPropertyAccessException.
            checkInitialization()
            return internalApplicationContext
        }

    fun checkInitialization() {
        if (!isInitialized()) {
            // The message shows the required order: DriveKit.initialize in Application.onCreate
            // before any other DriveKit module.
            throw DriveKitCoreInvalidInitializationException("\n" +
                    "==============================================================================================\n" +
                    "| ERROR DURING DRIVEKIT INITIALIZATION                                                        |\n" +
                    "| Ensure that DriveKit Core component is correctly initialized                                |\n" +
                    "| It also must be the first DriveKit module to be initialized                                 |\n" +
                    "|=============================================================================================|\n" +
                    "| Example code to correctly initialize DriveKit:                                              |\n" +
                    "|                                                                                             |\n" +
                    "| class YourApplication: Application() {                                                      |\n" +
                    "|     override fun onCreate() {                                                               |\n" +
                    "|       super.onCreate()                                                                      |\n" +
                    "|       (…)                                                                                   |\n" +
                    "|       DriveKit.initialize(…) <-- DriveKit Core is the first module to be initialized        |\n" +
                    "|       DriveKitTripAnalysis.initialize(…)                                                    |\n" +
                    "|       DriveKitDriverData.initialize()                                                       |\n" +
                    "|   }                                                                                         |\n" +
                    "| }                                                                                           |\n" +
                    "==============================================================================================")
        }
    }

    /**
     * Clears credentials, tokens, network tasks, log settings, the log zip, access, user info and
     * scores levels. The database and registered receivers stay as they are.
     */
    fun reset() {
        SdkDiagnosis.reset()

        // Credentials are cleared both in memory and in encrypted storage, so a later initialize
        // cannot restore them.
        config.userId = null
        config.apiKey = null
        DriveKitSharedPreferencesUtils.removeEncrypted(listOf("drivekit-api-key", "drivekit-user-id"))
        // Also sets "drivekit-has-logged-in" to false.
        deleteTokens()
        NetworkingTaskManager.reset()
        // Removing "drivekit-logging" means the next initialize takes the first-launch branch and
        // enables default logging.
        DriveKitSharedPreferencesUtils.remove(listOf("drivekit-logging", "drivekit-network-tasks"))
        // Only files named exactly ZIP_FILENAME are deleted. If the directory cannot be listed,
        // list returns null and the ?. skips deletion.
        DriveKitLog.logDirectory?.also { logFolder ->
            logFolder.list { _, name -> name == DriveKitLog.ZIP_FILENAME }?.forEach { fileName ->
                File(DriveKitLog.logDirectory, fileName).also { file ->
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }

        DriveKitAccess.reset()
        DriveKitUserInfo.reset()

        DriveKitSharedPreferencesUtils.remove(
            listOf(
                "drivekit-scores-levels",
                "drivekit-scores-levels-last-update"
            )
        )

        // The in-memory levels go back to defaults right after their stored copies are removed.
        ScoresLevelsManager.scoresLevels = ScoresLevelsManager.defaultScoresLevels()

        DriveKitLog.i("DriveKit Core", "Module has been reset")
    }

    /**
     * Only configureDatabase assigns it. Reading it before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var driveKitDatabase: DriveKitDatabase
        private set

    /**
     * Core module private state
     */
    private val loginRequestListener = LoginRequestListener()
    /**
     * Set once receivers are registered. Because it is never reset, a Bluetooth permission granted
     * later does not add that receiver until the process restarts.
     */
    private var areReceiversRegistered = false

    private fun configureDatabase(): DriveKitDatabase {
        // Creation is guarded so a second initialize keeps the existing database.
        if (!::driveKitDatabase.isInitialized) {
            driveKitDatabase = DriveKitDatabase(applicationContext)
        }
        return driveKitDatabase
    }

    /**
     * Shared by reset, setApiKey and setUserId when the credential changes. Clearing
     * "drivekit-has-logged-in" goes with the token removal.
     */
    private fun deleteTokens() {
        removeToken()
        removeRefreshToken()
        DriveKitSharedPreferencesUtils.setBoolean("drivekit-has-logged-in", false)
    }

    private fun logPreviousExitReason(application: Application) {
        // getHistoricalProcessExitReasons exists from API 30. With a null package, pid 0 and max 0
        // it returns this app's records newest first, so firstOrNull is the latest exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).also { activityManager ->
                try {
                    activityManager.getHistoricalProcessExitReasons(null, 0, 0).firstOrNull()
                        ?.also { exitInfo ->
                            val description = exitInfo.description();
                            DriveKitLog.i(
                                "DriveKit Core",
                                "The app has been exited for reason: ${exitInfo.reason()}, " +
                                        "at date: ${Date(exitInfo.timestamp)}" +
                                        "${description?.let { " - $description" } ?: ""}"
                            )
                        }
                } catch (e: IllegalArgumentException) {
                    // Caught so a failing query only logs and initialize continues.
                    DriveKitLog.i(
                        "DriveKit Core",
                        "Couldn't retrieve last application process's death reason: $e"
                    )
                }
            }
        }
    }

    private fun manageMigration() {
        // When the version key is absent, no migration step runs and only the version stamp at the
        // end is written.
        if (DriveKitSharedPreferencesUtils.contains("drivekit-core-internal-version")) {
            val storedVersion =
                    DriveKitSharedPreferencesUtils.getInt("drivekit-core-internal-version", 0)
            // For example, a stored 0 logs "Migrate module from version 0 to 2" and runs both
            // steps below, while a stored 1 runs only the permission-key removal.
            if (storedVersion != 2) {
                DriveKitLog.i(
                        "DriveKit Core",
                        "Migrate module from version $storedVersion to 2"
                )
            }
            // Skipped when hasError is true. The version is still stamped 2 afterwards, so this
            // step is not attempted again.
            if (storedVersion < 1 && !DriveKitSharedPreferencesUtils.hasError()) {
                // moves a plain stored item into the encrypted storage
                val migrateItem: (String) -> Unit = { key ->
                    DriveKitSharedPreferencesUtils.getString(key)?.let { value ->
                        DriveKitSharedPreferencesUtils.encryptString(key, value)
                    }
                    DriveKitSharedPreferencesUtils.remove(listOf(key))
                }
                // For each key, migrateItem removes the plain entry even when it held no value,
                // and an existing value is re-stored encrypted under the same key.
                migrateItem.invoke("drivekit-api-key")
                migrateItem.invoke("drivekit-user-id")
                migrateItem.invoke("drivekit-token")
                migrateItem.invoke("drivekit-refresh-token")
            }
            // Deletes the stored PermissionsChecker entries for versions below 2.
            if (storedVersion < 2) {
                with(DriveKitSharedPreferencesUtils) {
                    remove(
                        listOf(
                            "PermissionsChecker_LOCATION",
                            "PermissionsChecker_ACTIVITY",
                            "PermissionsChecker_NOTIFICATION",
                            "PermissionsChecker_AUTO_RESET",
                            "PermissionsChecker_NEARBY"
                        )
                    )
                }
            }
        }
        // Written on every initialize, so any later launch finds version 2 and runs no migration
        // step.
        DriveKitSharedPreferencesUtils.setInt(
                "drivekit-core-internal-version",
                2
        )
    }

    /**
     * Of the DriveKitListener callbacks here, only onConnected acts; the others are empty.
     */
    override fun onAccountDeleted(status: DeleteAccountStatus) {}

    override fun onAppMovedToBackground() {
        DriveKitLog.i("DriveKit Core", "Application moved to background")
    }

    override fun onAppMovedToForeground() {
        DriveKitLog.i("DriveKit Core", "Application moved to foreground")
    }

    override fun onNoActivity() {
        DriveKitLog.i("DriveKit Core", "Application has no activity running")
    }

    /**
     * Needs API 26 and Bluetooth scan authorization at initialize time. It listens for adapter
     * state changes on the application context.
     */
    private fun registerBluetoothSensorReceiver(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && BluetoothUtils.isBluetoothScanAuthorized()) {
            val receiver = BluetoothSensorReceiver()
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED).also {
                context.registerReceiver(receiver, it)
            }
        }
    }

    private fun registerGpsSensorReceiver(context: Context) {
        // Needs API 26 and listens for location provider changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val receiver = GpsSensorReceiver()
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION).also {
                context.registerReceiver(receiver, it)
            }
        }
    }

    private fun registerShutdownReceiver(context: Context) {
        // Needs API 28 and listens for the device shutdown broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val receiver = ShutdownReceiver()
            IntentFilter(Intent.ACTION_SHUTDOWN).also {
                context.registerReceiver(receiver, it)
            }
        }
    }

    private fun registerUser() {
        // Sends a login only when the SDK is configured and no token is stored. After a changed
        // key or user id has deleted the tokens, this always triggers a new login.
        if (isConfigured() && token.isNullOrEmpty()) {
            LoginRequester.sendLoginRequest()
        }
    }

    private fun saveFirstDriveKitInitDate() {
        // The date is written only when missing, so later launches keep the first value.
        if (!DriveKitSharedPreferencesUtils.contains("drivekit-first-init-date")) {
            DriveKitSharedPreferencesUtils.setLong(
                    "drivekit-first-init-date",
                    System.currentTimeMillis()
            )
        }
    }

    override fun onAuthenticationError(errorType: RequestError) {}

    /**
     * A successful connection refreshes scores levels, just as initialize does.
     */
    override fun onConnected() {
        ScoresLevelsManager.updateScoresLevels()
    }

    override fun onDisconnected() {}

    override fun userIdUpdateStatus(status: UpdateUserIdStatus, message: String?) {}

    /**
     * Access key environment. Setting a different key deletes the stored tokens and triggers a login
     */
    val apiKey: String?
        get() = config.apiKey

    /**
     * Tokens are kept when the same key is set again. For example, re-setting the current key
     * keeps a stored token, so registerUser sends no login.
     */
    fun setApiKey(key: String) {
        if (key != config.apiKey) {
            deleteTokens()
        }

        config.apiKey = key
        // Encrypted storage is what initialize reads back on the next launch.
        DriveKitSharedPreferencesUtils.encryptString("drivekit-api-key", key)

        registerUser()
    }

    /**
     * Unique verification token between device and user environment used for every request
     */
    val token: String?
        get() = DriveKitSharedPreferencesUtils.getEncryptedString("drivekit-token")

    @JvmName("setToken\$Core_release")
    internal fun setToken(token: String) {
        // Overwrites any stored token; isTokenValid and isUserConnected read this value.
        DriveKitSharedPreferencesUtils.encryptString("drivekit-token", token)
    }

    /**
     * Unique token used to get a new verification token when expired
     */
    internal val refreshToken: String?
        get() = DriveKitSharedPreferencesUtils.getEncryptedString("drivekit-refresh-token")

    @JvmName("setRefreshToken\$Core_release")
    internal fun setRefreshToken(refreshToken: String) {
        // Stored encrypted, and removed again by removeRefreshToken through deleteTokens.
        DriveKitSharedPreferencesUtils.encryptString("drivekit-refresh-token", refreshToken)
    }

    /**
     * Sets the current user Id. Setting a different user Id deletes the stored tokens and triggers a login
     */
    fun setUserId(userId: String) {
        // Tokens are deleted only when the id differs from the one in config, so re-setting the
        // current id keeps the session.
        if (userId != config.userId) {
            deleteTokens()
        }

        saveUserId(userId)

        registerUser()
    }


    /**
     * Updates memory and encrypted storage only; unlike setUserId it touches neither tokens nor
     * login.
     */
    internal fun saveUserId(userId: String) {
        config.userId = userId
        DriveKitSharedPreferencesUtils.encryptString("drivekit-user-id", userId)
    }

    @JvmName("hasToken\$Core_release")
    internal fun hasToken(): Boolean =
        DriveKitSharedPreferencesUtils.containsEncrypted("drivekit-token")

    @JvmName("removeToken\$Core_release")
    internal fun removeToken() {
        DriveKitSharedPreferencesUtils.removeEncrypted("drivekit-token", true)
    }

    @JvmName("hasRefreshToken\$Core_release")
    internal fun hasRefreshToken(): Boolean =
        DriveKitSharedPreferencesUtils.containsEncrypted("drivekit-refresh-token")

    @JvmName("removeRefreshToken\$Core_release")
    internal fun removeRefreshToken() {
        DriveKitSharedPreferencesUtils.removeEncrypted("drivekit-refresh-token", true)
    }

    /**
     * isInitialized tests whether this lateinit field is set; only initialize assigns it.
     */
    private lateinit var internalApplicationContext: Context

}
