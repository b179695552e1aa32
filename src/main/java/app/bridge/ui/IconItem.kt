package app.bridge.ui

/**
 * Model class for the adapter.
 *
 */
class IconItem(var name: String, var file: String, var checked: Boolean)
