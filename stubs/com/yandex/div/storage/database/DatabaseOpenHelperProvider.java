// Stand-in for DivKit's DatabaseOpenHelperProvider (com.yandex.div), which no registry here serves: called members only.
package com.yandex.div.storage.database;

public interface DatabaseOpenHelperProvider {
}
