/*
 * A marker interface with no members; DeviceInfoHolder implements it.
 */
package app.device;

public interface UserInfo {
}
