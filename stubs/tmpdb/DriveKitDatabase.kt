package com.melnebex.drivekit.databaseutils
import android.content.Context
class DriveKitDatabase(val context: Context)
