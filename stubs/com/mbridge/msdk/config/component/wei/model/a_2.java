// Stand-in for a shrunk Mintegral SDK model (a WeiCpt component's model).
package com.mbridge.msdk.config.component.wei.model;

public class a_2 {
}
