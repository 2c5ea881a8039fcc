package net.pribevia.swatchit.di

/**
 * The name of the database as used within persistent storage.
 */
const val DATABASE_NAME = "swatchit_database"
