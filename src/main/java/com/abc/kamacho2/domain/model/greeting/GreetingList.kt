/*
 * Mutable list of greetings whose distinct keeps only the first greeting from each userId, in the
 * original order.
 */
package com.abc.kamacho2.domain.model.greeting

class GreetingList : ArrayList<Greeting>() {

    /**
     * 同じ人からの挨拶を最初の1件だけにする処理
     */
    fun distinct(): GreetingList {
        val result = GreetingList()
        // HashSet.add returns false for a userId already seen, so for userIds 3, 5, 3 the second
        // greeting from 3 is dropped.
        val apiIds = HashSet<Int>() // 同じ人からの挨拶はNGにする
        val apiResult = ArrayList<Greeting>()
        for (api in this) {
            // 同じ人ではなかったら追加
            if (apiIds.add(api.userId)) {
                apiResult.add(api)
            }
        }
        // A new list is returned and this list stays unchanged.
        result.addAll(apiResult)
        return result
    }
}
