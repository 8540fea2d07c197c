// Shrunk copy of Compose's SaveableHolder (androidx.compose.runtime.saveable): the state that a saveable value keeps.
package misadex

class RegistryHolder
