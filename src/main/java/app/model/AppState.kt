package app.model

/**
 * A screen state posted by a view model: data, a status code (1 idle, 2 loading, 3 success,
 * 4 list updated, 6 error), the error if any, and an extra value.
 */
class AppState(val data: Any?, val status: Int, val error: Throwable?, val extra: Any?)
