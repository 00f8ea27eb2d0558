/*
 * One remote call that blocks a user by id and returns nothing.
 */
package com.abc.kamacho2.domain.repository.profile

interface BlockApiRepository {

    suspend fun block(userId: Int)

}
