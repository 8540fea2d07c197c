// Stand-in for a shrunk class of Material Components' checkbox package (a shrunk copy of a served library class); nothing calls its members.
package com.google.android.material.checkbox;

public class b_2 {
}
