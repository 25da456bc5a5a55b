/*
 * Same fields and getters as ProjectDetailEty, under a separate type name.
 */
package com.example.brjapp.mvp.factory.model.patrol;

import com.example.brjapp.mvp.factory.model.project.ProjectDetailEty;

public class getProjectBuIdEty extends ProjectDetailEty {
}
