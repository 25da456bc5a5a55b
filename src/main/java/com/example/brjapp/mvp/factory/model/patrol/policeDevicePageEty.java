/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.example.brjapp.mvp.factory.model.patrol;

public class policeDevicePageEty {
}
