/*
 * City and full address pair; unknownValue is the placeholder that hasReverseGeocodeNeeded treats
 * as unresolved.
 */
package com.melnebex.drivekit.core.geocoder

import java.io.Serializable

data class DKAddress(val city: String?, val address: String) : Serializable {
  companion object {
    internal const val unknownValue = "N/A"
  }
}
