/*
 * Builds the web addresses the app opens, as plain strings from an object that holds no state.
 * Most functions put the user id (a), an organization id (c) and BuildConfig.NETWORK_ID (n) into a
 * portal page's query string, and a few return fixed addresses with no parameters. Some pick an
 * address by Flavor.flavor or by a caller's index or department number. When nothing matches, they
 * fall back to a default address or to an empty string. Values are inserted as they are, with no
 * URL encoding, so String arguments must already be valid inside a query string.
 */
package com.selsalix.motionvibe

object Links {
    /**
     * msp=1 is added here and in several other builders, but not in every builder that shares the
     * a/c/n parameters.
     */
    fun vibeWithPros(appUserId: Int, favoriteOrganizationID: Int) =
        "https://portal.example/FindPros.aspx?n=${BuildConfig.NETWORK_ID}&msp=1&a=${appUserId}&c=${favoriteOrganizationID}"

    fun viewMerrittRewards(appUserId: Int) =
        "https://portal.example/MobilePerkvilleMerritt.aspx?a=${appUserId}"

    fun inviteFriendsMerrit(appUserId: Int, favoriteOrganizationID: Int) =
        "https://portal.example/MobileGuest.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrganizationID}&a=${appUserId}"

    fun whatsHotMerrit(appUserId: Int, favoriteOrganizationID: Int) =
        "https://portal.example/MobilePromotions.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrganizationID}&a=${appUserId}"

    fun viewCaliforniaFamilyFitnessRewards(appUserId: Int) =
        "https://portal.example/MobilePerkville.aspx?a=${appUserId}"

    fun viewTiltonRewards(appUserId: Int, favoriteOrganizationID: Int) =
        "https://portal.example/mobileperkvilletilton.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrganizationID}&a=${appUserId}"

    /**
     * Only two flavors get their own contact address; every other flavor, including any flavor
     * added later, gets the members-subdomain form.
     */
    fun contactMemberService(): String {
        return when (Flavor.flavor) {
            Flavor.onelifegoogle -> "https://portal.example/shcontactforms.aspx?f=onelifecontactmemberservices"
            Flavor.americanfamilyfitness -> "https://form.jotform.com/sampleclub/contact-us"
            else -> "https://members.portal.example/SHContactForms.aspx?f=contactmemberservices"
        }
    }

    /**
     * sessionID goes into the s parameter without encoding, so a value containing & or # would
     * split or cut the query.
     */
    fun moreOptions(sessionID: String) =
        "https://portal.example/SportAndHealthMenu.aspx?s=${sessionID}"

    /**
     * The query matches vibeWithPros apart from the page, with an extra locations=1 flag at the
     * end.
     */
    fun findMoreLocations(
        appUserId: Int,
        favoriteOrganizationID: Int
    ) = "https://portal.example/MobileClubInfo.aspx?n=${BuildConfig.NETWORK_ID}&msp=1&a=${appUserId}&c=${favoriteOrganizationID}&locations=1"

    fun sendFeedback(
        appUserId: Int,
        favoriteOrganizationID: Int
    ) = "https://portal.example/SendFeedback.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrganizationID}&a=${appUserId}"

    fun timeline(
        appUserId: Int,
        favoriteOrganizationID: Int
    ) =
        "https://portal.example/mobiletimeline.aspx?n=${BuildConfig.NETWORK_ID}&msp=1&a=${appUserId}&c=${favoriteOrganizationID}"

    fun achievement(
        appUserId: Int,
        favoriteOrganizationID: Int
    ) =
        "https://portal.example/ProfileMobile.aspx?n=${BuildConfig.NETWORK_ID}&msp=1&a=${appUserId}&c=${favoriteOrganizationID}"

    /**
     * The query string matches accountReservations exactly, reservations=1 included; only the page
     * name differs.
     */
    fun account(
        appUserId: Int,
        favoriteOrganizationID: Int
    ) =
        "https://portal.example/MobileAccountOnelife.aspx?n=${BuildConfig.NETWORK_ID}&msp=1&a=${appUserId}&c=${favoriteOrganizationID}&reservations=1"

    /**
     * Gives the same page and parameters as accountInfo and crossRoadLinks, but the parameters
     * come in a different order.
     */
    fun personalDashboard(
        appUserId: Int,
        favoriteOrganizationID: Int
    ) =
        "https://portal.example/mobileaccount.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrganizationID}&a=${appUserId}&page=personal"

    fun accountReservations(appUserId: Int, favoriteOrganizationID: Int) =
        "https://portal.example/MobileAccount.aspx?n=${BuildConfig.NETWORK_ID}&msp=1&a=${appUserId}&c=${favoriteOrganizationID}&reservations=1"

    /**
     * Takes no user id, so the page gets only the network; compare whatsHot(appUserId) below and
     * the bare whatsHot() at the end.
     */
    fun whatsHotNike() =
        "https://portal.example/mobilepromotions.aspx?n=${BuildConfig.NETWORK_ID}"

    fun whatsHot(appUserId: Int) =
        "https://portal.example/MobilePromotions.aspx?n=${BuildConfig.NETWORK_ID}&a=${appUserId}"

    fun vibe() =
        "https://portal.example/SocialFeed.aspx?n=${BuildConfig.NETWORK_ID}"

    /**
     * appUserId is used only in the default branch; the two flavor-specific addresses ignore it.
     */
    fun inviteFriends(
        appUserId: Int
    ): String {
        return when (Flavor.flavor) {
            Flavor.onelifegoogle -> "https://portal.example/shcontactforms.aspx?f=onelifeinviteafriend"
            Flavor.townplacefitness -> "https://club-a.example/membership/referral-program"
            else -> "https://portal.example/MobileGuest.aspx?n=${BuildConfig.NETWORK_ID}&msp=1&a=${appUserId}"
        }
    }

    /**
     * The organization id comes before the user id here, the reverse of most builders; both are
     * Int, so swapped arguments still compile and silently produce wrong a and c values.
     */
    fun challenges(
        favoriteOrganizationID: Int,
        appUserId: Int
    ) =
        "https://portal.example/MobileMissions.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrganizationID}&a=${appUserId}"

    /**
     * pentagramAppCode becomes the page name. nc and ns are added only when non-null and non-zero,
     * so 0 acts like null. For example, department(3, 7, 42, networkCategoryID = 12) gives
     * mobileclasses.aspx?n=<NETWORK_ID>&msp=1&a=42&d=3&c=7&nc=12.
     */
    fun department(
        departmentID: Int,
        favoriteOrganizationId: Int,
        appUserId: Int,
        pentagramAppCode: String = "mobileclasses",
        networkCategoryID: Int? = null,
        networkScheduleID: Int? = null
    ) =
        "https://portal.example/${pentagramAppCode}.aspx?n=${BuildConfig.NETWORK_ID}&msp=1&a=${appUserId}&d=${departmentID}&c=${favoriteOrganizationId}${if (networkCategoryID != null && networkCategoryID != 0) { "&nc=${networkCategoryID}" } else { "" }}${if (networkScheduleID != null && networkScheduleID != 0) { "&ns=${networkScheduleID}" } else { "" }}"

    /**
     * index is a menu position, not a department id. Several positions share d=0 and differ only
     * by nc. Position 8 delegates to tennisRacquetOnelife, and positions 8 and 9 use the fixed
     * network 89 instead of BuildConfig.NETWORK_ID. Position 10 leaves the portal for an app store
     * listing, and any other index returns an empty string, which callers must check before
     * opening.
     */
    fun departmentOneLife(
        index: Int,
        favoriteOrgID: Int,
        appUserId: Int
    ): String {
        return when (index) {
            0 -> "https://portal.example/MobileClassesnew.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=0"
            1 -> "https://portal.example/MobileClassesnew.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=1"
            2 -> "https://portal.example/MobileClassesnew.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=0&nc=180"
            3 -> "https://portal.example/MobileClassesnew.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=0&nc=181"
            4 -> "https://portal.example/MobileClassesnew.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=15"
            5 -> "https://portal.example/MobileClassesnew.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=0&nc=168"
            6 -> "https://portal.example/MobileClassesnew.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=5"
            7 -> "https://portal.example/MobileClassesnew.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=3"
            8 -> tennisRacquetOnelife(favoriteOrgID, appUserId)
            9 -> "https://portal.example/mobileclasses.aspx?n=89&c=${favoriteOrgID}&d=100&a=${appUserId}"
            10 -> "https://play.google.com/store/apps/details?id=com.example.partnerapp"
            else -> ""
        }
    }

    /**
     * Index 0 has no case and returns an empty string, like any value outside 1..5. Index 4
     * returns an external site that ignores both ids.
     */
    fun departmentYMCAAustin(
        index: Int,
        favoriteOrgID: Int,
        appUserId: Int
    ): String {
        return when (index) {
            1 -> "https://portal.example/mobileclasses.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=1"
            2 -> "https://portal.example/mobileclasses.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=2"
            3 -> "https://portal.example/mobileclasses.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=3"
            4 -> "https://club-e.example/"
            5 -> "https://portal.example/mobileclasses.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=5"
            else -> ""
        }
    }

    /**
     * The index shifts by one into d, so index 0 gives d=1 and index 4 gives d=5. The last two
     * entries use the mobileclassesnew page instead of mobileclasses.
     */
    fun departmentYMCALosAlamos(index: Int, favoriteOrgID: Int, appUserId: Int): String {
        return when (index) {
            0 -> "https://portal.example/mobileclasses.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=1"
            1 -> "https://portal.example/mobileclasses.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=2"
            2 -> "https://portal.example/mobileclasses.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=3"
            3 -> "https://portal.example/mobileclassesnew.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=4"
            4 -> "https://portal.example/mobileclassesnew.aspx?n=${BuildConfig.NETWORK_ID}&c=${favoriteOrgID}&a=${appUserId}&d=5"
            else -> ""
        }
    }

    /**
     * Department d=5 is fixed here; only the network differs from tennisRacquetOnelife.
     */
    fun tennisRacquet(favoriteOrgID: Int, appUserId: Int): String {
        return "https://portal.example/MobileRacquetSportsSH.aspx?n=${BuildConfig.NETWORK_ID}&msp=1&a=$appUserId&d=5&c=$favoriteOrgID"
    }

    /**
     * Always uses network 89, whatever BuildConfig.NETWORK_ID is.
     */
    fun tennisRacquetOnelife(favoriteOrgID: Int, appUserId: Int): String {
        return "https://portal.example/MobileRacquetSportsSH.aspx?n=89&msp=1&a=${appUserId}&d=5&c=${favoriteOrgID}"
    }

    /**
     * Parameter order is department, user, organization, unlike department(). Departments 2, 4 and
     * 5 get dedicated pages with ismobile=1. Any other number, including 0 or negative ones, falls
     * through to the generic class page with the same query department() builds when nc and ns are
     * absent.
     */
    fun departmentOntario(departmentID: Int, appUserId: Int, favoriteOrgID: Int): String {
        return when (departmentID) {
            2 -> "https://portal.example/ProgramsSH.aspx?n=${BuildConfig.NETWORK_ID}&&a=${appUserId}&c=${favoriteOrgID}&ismobile=1"
            4 -> "https://portal.example/MobileTennisOntario.aspx?n=${BuildConfig.NETWORK_ID}&a=${appUserId}&c=${favoriteOrgID}&ismobile=1"
            5 -> "https://portal.example/MobileSquashOntario.aspx?n=${BuildConfig.NETWORK_ID}&a=${appUserId}&c=${favoriteOrgID}&ismobile=1"
            else -> "https://portal.example/mobileclasses.aspx?n=${BuildConfig.NETWORK_ID}&msp=1&a=${appUserId}&d=${departmentID}&c=${favoriteOrgID}"
        }
    }

    fun programSsh(appUserId: Int): String {
        return "https://portal.example/programssh.aspx?n=${BuildConfig.NETWORK_ID}&a=$appUserId"
    }

    /**
     * Same as programSsh with d=1 appended.
     */
    fun programSshD1(appUserId: Int): String {
        return "https://portal.example/programssh.aspx?n=${BuildConfig.NETWORK_ID}&a=$appUserId&d=1"
    }

    /**
     * Returns exactly the same string as accountInfo.
     */
    fun crossRoadLinks(appUserId: Int, favoriteOrgID: Int): String {
        return "https://portal.example/mobileaccount.aspx?page=personal&n=${BuildConfig.NETWORK_ID}&c=$favoriteOrgID&a=$appUserId"
    }

    fun billingAndPurchases(appUserId: Int, favoriteOrganizationID: Int): String {
        return "https://portal.example/mobileaccount.aspx?page=billing&n=${BuildConfig.NETWORK_ID}&c=$favoriteOrganizationID&a=$appUserId"
    }

    fun family(appUserId: Int, favoriteOrganizationID: Int): String {
        return "https://portal.example/mobileaccount.aspx?page=family&n=${BuildConfig.NETWORK_ID}&c=$favoriteOrganizationID&a=$appUserId"
    }

    fun accountInfo(appUserId: Int, favoriteOrganizationID: Int): String {
        return "https://portal.example/mobileaccount.aspx?page=personal&n=${BuildConfig.NETWORK_ID}&c=$favoriteOrganizationID&a=$appUserId"
    }

    /**
     * The page parameter picks the tab, and the network is fixed at 89. The string is split with +
     * only for line length, and the next two builders follow the same pattern.
     */
    fun accountServices(appUserId: Int, favoriteOrganizationID: Int): String {
        return "https://portal.example/mobileaccountonelife.aspx?n=89&c=$favoriteOrganizationID" +
                "&a=$appUserId&page=services"
    }

    fun accountClubCheckins(appUserId: Int, favoriteOrganizationID: Int): String {
        return "https://portal.example/mobileaccountonelife.aspx?n=89&c=$favoriteOrganizationID" +
                "&a=$appUserId&page=checkins"
    }

    fun accountClubReservations(appUserId: Int, favoriteOrganizationID: Int): String {
        return "https://portal.example/mobileaccountonelife.aspx?n=89&c=$favoriteOrganizationID" +
                "&a=$appUserId&page=reservations"
    }

    /**
     * homeClubID fills the c parameter. For example, department 4 gives
     * MobileClassesnew.aspx?...&d=4 without msp, while department 20 gives the MobileClasses page
     * with msp=1. Any other number returns an empty string.
     */
    fun departmentHealthrax(departmentID: Int, appUserId: Int, homeClubID: Int): String {
        return when (departmentID) {
            1, 2, 3, 4, 5, 6 -> "https://portal.example/MobileClassesnew.aspx?n=${BuildConfig.NETWORK_ID}&a=$appUserId&c=$homeClubID&d=$departmentID"
            20 -> "https://portal.example/MobileClasses.aspx?n=${BuildConfig.NETWORK_ID}&msp=1&a=$appUserId&c=$homeClubID&d=$departmentID"
            else -> ""
        }
    }

    /**
     * These builders return constant addresses and take no user, organization or network
     * parameters.
     */
    fun referFriendOldColony() = "https://www.club-d.example/referral-program"
    fun campRegistration() = "https://camps.club-f.example"
    fun mayfairFeedbackSurvey() = "https://www.surveymonkey.com/r/feedbacksurvey"
    fun bookingRulesMayfair() = "https://www.club-b.example/service-booking-rules/"
    fun becomeMemberFitnessFormula() = "https://video.portal.example"
    fun purchaseTennisLessons() = "https://portal.example/PurchaseTennisSH.aspx"
    fun coppermineCommunity() = "https://www.club-c.example/community/"
    fun faq() = "https://portal.example/MobileFAQsSH.aspx"
    fun nikeSleep() = "https://rest.portal.example"
    fun missions() = "https://challenges.portal.example"
    fun whatsHotTownPlace() = "https://club-a.example/events"
    fun whatsHot() = "https://portal.example/MobilePromotions.aspx"
}
