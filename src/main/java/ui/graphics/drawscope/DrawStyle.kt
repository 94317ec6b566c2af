// Stand-in for the draw style base class the app's code names com.google.protobuf.n_2 (served in no
// library under that name): fill and stroke extend it.
package com.google.protobuf

abstract class n_2
