/*
 * Has no fields or members, so an instance carries only its type.
 */
package com.abc.kamacho2.presentation.common.model

class StaminaMaxEvent
