/*
 * Adds nothing to SearchParamEty; it only gives that parameter type another name.
 */
package com.example.brjapp.mvp.factory.model.conslt;

public class coonsltEty extends SearchParamEty {
}
