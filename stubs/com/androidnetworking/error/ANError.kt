// Stand-in for Fast Android Networking's error (not served): why a request failed.
package com.androidnetworking.error

class ANError(cause: Throwable) : Exception(cause)
