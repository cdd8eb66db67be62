package app.ui.listener

import android.app.Application
import c1.a_2
import c1.m_2
import c1.o_2
import c1.p_2
import f6.AppState
import g1.AppRepository
import vd.MessageCounter

class AppViewModel(application: Application) : a_2(application) {

    /**
     * Initializers run in declaration order, so state is set before repository and messageCounter
     * are created.
     */
    val state: m_2<AppState> = m_2()

    init {
        state.i(AppState(null, 1, null, null))
    }

    val repository: AppRepository

    init {
        repository = AppRepository(application)
    }
    val messageCounter: MessageCounter

    init {
        messageCounter = MessageCounter(0)
    }

    class AppViewModelFactory(val application: Application) : p_2.c_2() {

        @Suppress("UNCHECKED_CAST")
        override
        fun <T : o_2?> a(
            modelClass: Class<T>
        ): T {
            // Only AppViewModel can be built here. Any other requested class throws
            // IllegalArgumentException instead of returning a value.
            if (modelClass == AppViewModel::class.java) {
                return AppViewModel(application) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
