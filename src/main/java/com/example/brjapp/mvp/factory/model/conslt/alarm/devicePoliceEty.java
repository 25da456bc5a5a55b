/*
 * Empty class with no fields; it carries nothing when serialized or parsed.
 */
package com.example.brjapp.mvp.factory.model.conslt.alarm;

public class devicePoliceEty {
}
