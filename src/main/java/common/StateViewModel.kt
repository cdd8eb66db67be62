package common

import android.app.Application
import app.ui.listener.AppViewModel

/** A view model whose errors go to DispatchCallback kind 4, which posts the error state (6). */
open class StateViewModel(application: Application) : AppViewModel(application)
