/*
 * Builds image URLs on one media host from a folder, a size prefix, a numeric id and an extension,
 * and returns a user's stored avatar URL instead when one is set.
 */
package com.solvito.eliquidrecipes.utils

import com.solvito.eliquidrecipes.model.entity.User

object ImageUrls {
    @JvmStatic
    fun getTasteImageUrl(id: Long, thumbSize: String) = buildImageUrl(
            "taste",
            id,
            thumbSize,
            "jpg")

    @JvmStatic
    fun getUserAvatarUrl(user: User?): String? {
        if (user == null) return null
        // A positive id with a blank avatar gives a built URL, for example id 42 gives
        // .../images/user/42.jpg. A positive id with an avatar returns that avatar unchanged, and
        // an id of 0 or below gives null.
        return if (user.id > 0 && user.avatar.trim().isEmpty()) buildImageUrl(
                "user",
                user.id,
                "",
                "jpg") else if (user.id > 0) user.avatar else null
    }

    @JvmStatic
    fun getManufacturerImageUrl(id: Long) = buildImageUrl(
            "manufacturer",
            id,
            "",
            "jpg")

    @JvmStatic
    fun getCategoryImageUrl(id: Long) = buildImageUrl(
            "category",
            id,
            "",
            "png")

    /**
     * The size prefix is joined directly to the id with no separator, so thumbSize "s" and id 7
     * give .../images/taste/s7.jpg.
     */
    private fun buildImageUrl(folder: String, id: Long, sizePostfix: String, extension: String) = "https://www" +
            ".media-host.example/images/" + folder + "/" + sizePostfix + id + "." + extension
}
