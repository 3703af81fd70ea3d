/*
 * Contract for anything that can hand out an IDeviceDao instance.
 */
package com.welmevik.devicepersistence

public interface IDeviceDatabaseProvider {
  public fun getDeviceDao(): IDeviceDao
}
