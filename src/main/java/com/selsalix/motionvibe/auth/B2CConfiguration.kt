/*
 * Holds fixed Azure AD B2C sign-in settings: host, tenant, policy list, requested scopes and an
 * authority URL built from them.
 */
package com.selsalix.motionvibe.auth

object B2CConfiguration {
    const val azureAdB2CHostName = "examplefit.b2clogin.example"
    const val tenantName = "examplefit.onmicrosoft.example"

    private val Policies = arrayOf("B2C_1_examplefit_sign_in")

    fun getScopes(): Array<String> {
        return arrayOf(
            "https://examplefit.onmicrosoft.example/exampleos-uat/user_impersonation",
        )
    }

    val authorityFromPolicyName: String
       get() = "https://$azureAdB2CHostName/$tenantName/B2C_1_examplefit_sign_in"

    val policies: Array<String>
        get() = Policies
}
