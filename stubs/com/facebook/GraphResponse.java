// Stand-in for the Facebook SDK (com.facebook.GraphResponse).
package com.facebook;

public class GraphResponse {
}
