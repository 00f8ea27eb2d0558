/*
 * Numeric community category ids with their Japanese display labels; Unknown (-1) is the fallback.
 */
package com.abc.kamacho2.domain.model.community

enum class CommunityCategory(val id: Int, val value: String) {
    Unknown(-1, "未設定"),
    Music(0, "音楽"),
    Movie(1, "映画"),
    ShowBusiness(2, "芸能人・テレビ"),
    Game(3, "ゲーム"),
    Comic(4, "本・マンガ"),
    Art(5, "アート"),
    Sports(6, "スポーツ"),
    Car(7, "車・バイク"),
    Travel(8, "旅行"),
    Home(9, "ホーム・DIY"),
    Pet(10, "動物・ペット"),
    Pc(11, "PC・インターネット"),
    Fassion(12, "ファッション"),
    Gourmet(13, "グルメ・お酒"),
    Divination(14, "占い"),
    Hobbies(15, "趣味全般"),
    Love(16, "恋愛・結婚"),
    Heart(17, "心と身体"),
    Life(18, "生活"),
    Beauty(19, "美容・健康"),
    Housekeeping(20, "家事・育児"),
    Region(21, "地域"),
    School(22, "学校"),
    Company(23, "会社・団体"),
    Profession(24, "職業・資格"),
    Investigation(25, "研究・学問"),
    Business(26, "ビジネス・経済"),
    ;

    companion object {
        @JvmStatic
        fun resolve(id: Int): CommunityCategory {
            // Scans every constant in turn; an id with no match, such as 27, yields Unknown
            // instead of null or an exception.
            return values().find { it.id == id } ?: Unknown
        }
    }
}
