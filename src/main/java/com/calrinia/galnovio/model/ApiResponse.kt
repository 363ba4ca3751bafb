/*
 * Generic response envelope: status flag, typed payload, paging counts and timestamps.
 */
package com.calrinia.galnovio.model

data class ApiResponse<T>(
    val status: Boolean,
    val data: T,
    val total: Int,
    val page: Int,
    val limit: Int,
    val created_at: Long,
    val updated_at: Long
)
