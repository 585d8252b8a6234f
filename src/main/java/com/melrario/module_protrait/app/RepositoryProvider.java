/*
 * Supplies the face data repository by passing the shared data source and app instance holder to
 * FaceDataRepository.getInstance.
 */
package com.melrario.module_protrait.app;

import app.core.AppInstanceHolder;
import app.core.FaceDataRepository;
import base.app.core.data.RepositoryDataSource;

public class RepositoryProvider {

    public static FaceDataRepository provideProtraitRepository() {
        return FaceDataRepository.getInstance(RepositoryDataSource.getInstance(), AppInstanceHolder.getInstance());
    }

}
