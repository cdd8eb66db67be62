/*
 * Light or dark theme passed to dialogs and ad styles.
 */
package app.theme

enum class ThemeMode {
    Light, Dark
}
