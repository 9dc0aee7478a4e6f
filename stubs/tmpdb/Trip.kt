package com.melnebex.drivekit.databaseutils.entity
interface Trip { val departureCity: String?; val departureAddress: String?; val arrivalCity: String?; val arrivalAddress: String? }
