/*
 * Turns a Retrofit response into Success with the mapped body, or Error with a message. onSuccess
 * and onError run their block only on the matching case and return the same result for chaining.
 */
package com.selsalix.motionvibe.utils

import retrofit2.Response

/** The result of a backend call: the mapped body, or the error's message. */
sealed class OperationResult<out T> {
    class Success<T>(val data: T) : OperationResult<T>()
    class Error(val message: String) : OperationResult<Nothing>()

    suspend fun onSuccess(block: suspend (T) -> Unit): OperationResult<T> {
        if (this is Success) block(data)
        return this
    }

    fun onError(block: (String) -> Unit): OperationResult<T> {
        if (this is Error) block(message)
        return this
    }
}

suspend fun <T, R> Response<T>.toOperationResult(mapper: suspend (T) -> R): OperationResult<R> {
    val body = body()
    // A 2xx status with a null body still ends as Error.
    return if (isSuccessful && body != null) {
        OperationResult.Success(mapper(body))
    } else {
        OperationResult.Error(errorBody()?.string()?.takeIf { it.isNotBlank() } ?: "Something went wrong.")
    }
}
