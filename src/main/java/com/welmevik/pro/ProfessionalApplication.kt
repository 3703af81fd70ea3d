/*
 * Application subclass that adds nothing, so all of its behavior comes from UserApplication.
 */
package com.welmevik.pro

class ProfessionalApplication: UserApplication()
