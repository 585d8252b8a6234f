/*
 * Builds the quiz repository from a remote source wrapping a QuizesNetApi made by ServiceCreator
 * and from a local source; because QuizsRepository.getInstance keeps its first instance, repeat
 * calls return that same repository.
 */
package com.melrario.module_quizs.app;

import base.common.app.http.ServiceCreator;

import com.melrario.module_quizs.data.QuizsRepository;
import com.melrario.module_quizs.data.source.local.LocalDataSourceImpl;
import com.melrario.module_quizs.data.source.net.QuizesNetApi;
import com.melrario.module_quizs.data.source.remote.RemoteDataSourceImpl;

public class Injection {

    public static QuizsRepository provideProtraitRepository() {
        return QuizsRepository.getInstance(
                RemoteDataSourceImpl.getInstance(ServiceCreator.init(QuizesNetApi.class)),
                LocalDataSourceImpl.getInstance());
    }

}
