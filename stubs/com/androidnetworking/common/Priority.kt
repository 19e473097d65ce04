// Stand-in for Fast Android Networking's request priority (not served).
package com.androidnetworking.common

enum class Priority { HIGH }
