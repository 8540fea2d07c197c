// Stand-in for DivKit's Div2View (com.yandex.div.core.view2): the view that shows one div.
package com.yandex.div.core.view2;

public class Div2View {
}
