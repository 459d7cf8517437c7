/*
 * Declares two Koin modules that wire the app's object graph: viewModelModule builds view models,
 * some from runtime values the caller supplies, and dataSourceModule supplies networking, storage,
 * key-store and helper objects. Each get() is resolved by type only when an instance is created,
 * so a dependency just needs to be in a loaded module, not declared above its user.
 */
package org.telrizo.mycap.di

import android.os.Build
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.telrizo.mycap.KeyStoreUtils
import org.telrizo.mycap.core.AppState
import org.telrizo.mycap.core.ImageLoader
import org.telrizo.mycap.core.KeyStoreUtilsApi21
import org.telrizo.mycap.core.KeyStoreUtilsApi23
import org.telrizo.mycap.core.MainViewModel
import org.telrizo.mycap.core.MyCapActiveTaskResultHandler
import org.telrizo.mycap.core.syncqueue.PayloadSyncer
import org.telrizo.mycap.data.MessageRepository
import org.telrizo.mycap.data.MyCapOkHttp
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.MyCapReleaseRealm
import org.telrizo.mycap.data.PostRequest
import org.telrizo.mycap.data.Repository
import org.telrizo.mycap.home.message.MessagesViewModel
import org.telrizo.mycap.home.profile.DisplayTextViewModel
import org.telrizo.mycap.home.profile.ProfileViewModel
import org.telrizo.mycap.home.project.ProjectViewModel
import org.telrizo.mycap.home.project.contacts.SupportViewModel
import org.telrizo.mycap.home.tasks.PromiseEngine
import org.telrizo.mycap.home.tasks.TaskSharedViewModel
import org.telrizo.mycap.home.tasks.TasksViewModel
import org.telrizo.mycap.home.viewtask.DateLineTaskViewModel
import org.telrizo.mycap.home.viewtask.ResultConverter
import org.telrizo.mycap.onboarding.intro.IntroFragmentViewModel

val viewModelModule = module {

    viewModel {
        MainViewModel(androidApplication(), get(), get(), get())
    }

    viewModel {
        TasksViewModel(androidApplication(), get(), get())
    }

    // The destructured userId must be passed with parametersOf when this view model is requested,
    // or Koin cannot build it.
    viewModel { (userId: String) ->
        ProfileViewModel(androidApplication(), get(), userId)
    }

    viewModel {
        IntroFragmentViewModel(get(), get())
    }

    viewModel { (data: Int) ->
        DisplayTextViewModel(get(), data)
    }

    // Parameters are positional: the first value passed becomes userId and the second becomes
    // token.
    viewModel { (userId: String, token: String) ->
        DateLineTaskViewModel(androidApplication(), get(), userId, token)
    }

    viewModel { (userId: String) ->
        SupportViewModel(get(), userId)
    }

    viewModel {
        ProjectViewModel(androidApplication(), get(), get())
    }

    viewModel {
        TaskSharedViewModel(get(), get(), get(), get())
    }

    viewModel {
        MessagesViewModel(androidApplication(), get(), get(), get())
    }
}

val dataSourceModule = module {

    // A single is created once and shared, while each factory below (PostRequest, PayloadSyncer,
    // ResultConverter, PromiseEngine) yields a new instance on every get().
    single {
        MyCapOkHttp.createOkHttpClient()
    }

    single {
        MyCapOkHttp.createGsonInstance()
    }

    factory {
        PostRequest(get(), get())
    }

    single {
        Repository(androidApplication(), get(), get())
    }

    single {
        MessageRepository(get(), get())
    }

    factory {
        PayloadSyncer(androidApplication(), get())
    }

    // The SDK check runs once when this module value is built, so only one KeyStoreUtils binding
    // exists; API 23 (M) and above get KeyStoreUtilsApi23.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        single<KeyStoreUtils> {
            KeyStoreUtilsApi23(androidApplication())
        }
    } else{
        single<KeyStoreUtils> {
            KeyStoreUtilsApi21(androidApplication())
        }
    }

    // Bound under the MyCapRealm type, so a get() asking for MyCapRealm receives
    // MyCapReleaseRealm.
    single<MyCapRealm> {
        MyCapReleaseRealm(get())
    }

    single {
        AppState(get())
    }

    single {
        ImageLoader(get())
    }

    factory {
        ResultConverter(get())
    }

    factory {
        PromiseEngine()
    }

    single {
        MyCapActiveTaskResultHandler(androidApplication(), get())
    }
}
