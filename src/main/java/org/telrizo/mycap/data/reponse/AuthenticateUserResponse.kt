package org.telrizo.mycap.data.reponse

/**
 * Response class for authenticating user.
 */
class AuthenticateUserResponse(val success: Boolean)
