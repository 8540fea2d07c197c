// Stand-in for a shrunk class of the AppLovin SDK (com.applovin.impl.j5_2).
package com.applovin.impl;

public class j5_2 {
}
