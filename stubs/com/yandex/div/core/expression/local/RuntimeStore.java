// Stand-in for DivKit's RuntimeStore (com.yandex.div.core.expression.local): the expression runtimes of one view.
package com.yandex.div.core.expression.local;

public class RuntimeStore {
}
