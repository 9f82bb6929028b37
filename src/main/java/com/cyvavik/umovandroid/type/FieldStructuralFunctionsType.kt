package com.cyvavik.umovandroid.type

/**
 * Structural functions that mark the profile section's fields.
 */
enum class FieldStructuralFunctionsType {
	PROFILE_NAME_STRUCTURAL_FUNCTION,
	PROFILE_LOGIN_STRUCTURAL_FUNCTION,
	PROFILE_PASSWORD_STRUCTURAL_FUNCTION
}
