/*
 * The kinds of login an agent's loginType can hold. The profile tests expect a completed profile
 * to move an agent from VISITOR to USER.
 */
package com.cyvavik.umovandroid.type

enum class LoginType {
	VISITOR,
	USER
}
