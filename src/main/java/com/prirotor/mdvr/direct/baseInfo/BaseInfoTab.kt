/*
 * Declares an empty class with no members or behavior.
 */
package com.prirotor.mdvr.direct.baseInfo

class BaseInfoTab
