package details

import android.app.Application
import app.ui.listener.AppViewModel

/** A view model whose errors go to DispatchCallback kind 5, which posts them with status 6. */
open class DetailViewModel(application: Application) : AppViewModel(application)
