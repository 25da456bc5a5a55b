/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.example.brjapp.mvp.factory.model.feedback;

public class ImgIdEty {
}
