package dao

/**
 * DAO of the social_x_total_spent table (TotalSpent). AppDatabase_Impl lists it among its DAOs;
 * AppDatabase hands out no instance of it and nothing queries the table yet.
 */
interface SocialXHelper
