package models

/**
 * The ad network an ad came from.
 */
enum class AdType {
    TYPE_GG
}
